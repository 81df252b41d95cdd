// Stand-in for the game's enchantment helper.
package net.minecraft;

public class class_1890 {
   public static class_9304 method_57532(class_1799 stack) {
      return stack.enchantments;
   }
}
