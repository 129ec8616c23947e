// Stand-in for the server API's colour codes: only the '&' to '§' translation.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    // solo antes de un codigo de color (0-9, a-f) o de formato (k-o, r)
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
    }
}
