// Small stand-in for JPush's CustomMessage, written for this project: the text of a custom
// (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
