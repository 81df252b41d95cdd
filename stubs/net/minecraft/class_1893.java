// Stand-in for the game's enchantment keys.
package net.minecraft;

public class class_1893 {
   public static final class_5321 field_9101 = new class_5321(class_2960.method_60655("minecraft", "mending"));
}
