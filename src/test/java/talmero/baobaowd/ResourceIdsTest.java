/*
 * Cross-checks the resource ids written in the app's source against the packaged resources. First
 * it maps every constant of the R$*.java sources to its type and name, and every public.xml entry
 * to its pinned id. Then it scans all other source files for literal ids and for R.type.name
 * references, and asserts that the resources resolve each one to that same type and entry name. A
 * final count guards against a scan that matches nothing.
 */
package talmero.baobaowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ids written in the code resolve, in the packaged resources, to what R$*.java names: numbers as written, and
 * R names by the id that res/values/public.xml pins for them (the ids of R$*.java kept in the build).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
	private static final Path SRC = Paths.get("src/main/java");
	private static final Path PUBLIC = Paths.get("src/main/res/values/public.xml");
	/**
	 * Captures the name and value of each int constant in an R$type.java file; values may be
	 * written in hex or in decimal.
	 */
	private static final Pattern FIELD = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x\\w+|\\d+);");
	/**
	 * 0x7f000000 is 2130706432, so app ids written in decimal are ten digits starting with 21, and
	 * in hex they are 0x7f followed by six digits.
	 */
	private static final Pattern LITERAL = Pattern.compile("\\b(21\\d{8}|0x7[fF][0-9a-fA-F]{6})\\b");
	private static final Pattern PINNED = Pattern.compile("<public type=\"(\\w+)\" name=\"(\\w+)\" id=\"(0x[0-9a-fA-F]+)\"");
	/**
	 * The lookbehind rejects a preceding word character or dot, so android.R.id.x and names like
	 * MyR.id.x are not matched; only a bare R.type.name is.
	 */
	private static final Pattern NAMED = Pattern.compile("(?<![\\w.])R\\.(\\w+)\\.(\\w+)\\b");

	@Test
	public void idsInCodeResolveToTheirDeclaredNames() throws IOException {
		Map<Integer, String[]> declared = new HashMap<>();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(SRC)) {
			files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
		}
		for (Path p : files) {
			String name = p.getFileName().toString();
			if (name.startsWith("R$")) {
				// Strips the R$ prefix and the .java suffix: R$id.java gives id.
				String type = name.substring(2, name.length() - 5);
				Matcher m = FIELD.matcher(read(p));
				while (m.find()) {
					// Long.decode parses both the 0x and the decimal form. If two constants share
					// a value, the one read last wins.
					declared.put(Long.decode(m.group(2)).intValue(), new String[] {type, m.group(1)});
				}
			}
		}
		Map<String, Integer> pinned = new HashMap<>();
		Matcher pm = PINNED.matcher(read(PUBLIC));
		while (pm.find()) {
			pinned.put(pm.group(1) + "." + pm.group(2), Long.decode(pm.group(3)).intValue());
		}
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Path p : files) {
			String name = p.getFileName().toString();
			// The R sources define the ids, so they are not scanned for uses.
			if (name.equals("R.java") || name.startsWith("R$")) {
				continue;
			}
			Matcher m = LITERAL.matcher(read(p));
			while (m.find()) {
				String text = m.group(1);
				// Parsed as a long because a ten-digit decimal such as 2199999999 exceeds int
				// range; such values are skipped just below.
				long value = text.startsWith("0x") ? Long.parseLong(text.substring(2), 16) : Long.parseLong(text);
				String[] typeAndName = declared.get((int) value);
				// Only numbers that some R$ file declares are checked; other matches are ordinary
				// numbers that happen to fit the pattern.
				if (value > Integer.MAX_VALUE || typeAndName == null) {
					continue;
				}
				String where = p + ": " + text;
				assertEquals(where, typeAndName[0], res.getResourceTypeName((int) value));
				assertEquals(where, typeAndName[1], res.getResourceEntryName((int) value));
				checked++;
			}
			Matcher n = NAMED.matcher(read(p));
			while (n.find()) {
				String typeDotName = n.group(1) + "." + n.group(2);
				// Names not pinned in public.xml are skipped.
				Integer value = pinned.get(typeDotName);
				if (value == null) {
					continue;
				}
				String where = p + ": " + n.group();
				String[] typeAndName = declared.get(value);
				// The pinned id must be declared under the same type and name in R$*.java. A null
				// typeAndName fails here with a message, before the next line could throw a
				// NullPointerException.
				assertEquals(where, typeDotName, typeAndName == null ? null : typeAndName[0] + "." + typeAndName[1]);
				assertEquals(where, typeAndName[0], res.getResourceTypeName(value));
				assertEquals(where, typeAndName[1], res.getResourceEntryName(value));
				checked++;
			}
		}
		// Requiring more than 200 hits shows that the paths and patterns really matched source
		// code.
		assertTrue("ids found: " + checked, checked > 200);
	}

	private static String read(Path p) throws IOException {
		return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
	}
}
