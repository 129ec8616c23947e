// Stand-in for the server API's item types: a handful of them.
package org.bukkit;

public enum Material {
    STICK, TNT, DIAMOND_SWORD, BREAD
}
