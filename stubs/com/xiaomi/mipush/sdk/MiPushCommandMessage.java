// Stand-in for Xiaomi MiPush's com.xiaomi.mipush.sdk.MiPushCommandMessage (the answer to a register / alias / topic command; here only a test builds one).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/**
 * Lacks the SDK class's result code and reason.
 */
public class MiPushCommandMessage implements Serializable {

	private final String mCommand;
	private final List<String> mArguments;

	public MiPushCommandMessage(String command, List<String> arguments) {
		mCommand = command;
		mArguments = arguments;
	}

	public String getCommand() {
		return mCommand;
	}

	public List<String> getCommandArguments() {
		return mArguments;
	}

	@Override
	public String toString() {
		return "MiPushCommandMessage{command=" + mCommand + ", arguments=" + mArguments + "}";
	}
}
