// Stand-in for Tencent QQ Connect's obfuscated com.tencent.tauth.d (the error of a QQ call; UiError under its shrunk name).
package com.tencent.tauth;

public class d {
}
