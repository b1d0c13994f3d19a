/*
 * Writes the enable and shutdown banners to the console, each framed by titleBar and lowerBar; the
 * shutdown version adds a second framed block warning against the /reload command. Both methods
 * are static and only print, keeping no state.
 */
package me.diam.chatmentions.handlers;

import static me.diam.chatmentions.utilities.Utility.lowerBar;
import static me.diam.chatmentions.utilities.Utility.sendConsoleMessage;
import static me.diam.chatmentions.utilities.Utility.titleBar;

public class LogMessageHandler {
	
	public static void sendStartupMessages() {
		sendConsoleMessage(titleBar());
		sendConsoleMessage("&3Enabled ChatMentions by &b_quill&3!");
		sendConsoleMessage("&3Developer: &bwww.profile.example/quill");
		// A single space prints a visually blank spacer line between the credit and the report
		// lines.
		sendConsoleMessage(" ");
		sendConsoleMessage("&3If you encounter plugin errors, report them at:");
		sendConsoleMessage("&bwww.plugins.example/chatmentions");
		sendConsoleMessage(lowerBar());
	}
	
	public static void sendShutdownMessages() {
		sendConsoleMessage(titleBar());
		sendConsoleMessage("&3Disabled ChatMentions by &b_quill&3!");
		sendConsoleMessage("&3Developer: &awww.profile.example/quill");
		sendConsoleMessage(" ");
		sendConsoleMessage("&3If you encounter plugin errors, report them at:");
		sendConsoleMessage("&bwww.plugins.example/chatmentions");
		sendConsoleMessage(lowerBar());
		// Spacer before the separate warning block.
		sendConsoleMessage(" ");
		sendConsoleMessage(titleBar());
		sendConsoleMessage("&eDO NOT use &6/reload&e! It may break the plugin.");
		sendConsoleMessage("&3You will receive NO support for doing this!");
		sendConsoleMessage(lowerBar());
	}
}
