// Stand-in for the game's item stack.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1799 {
   public static final class_1799 field_8037 = new class_1799("air", 0, 0, 0);
   private final String item;
   private final int count;
   private final int maxDamage;
   private int damage;
   final class_9304 enchantments;

   public class_1799(String item, int count, int maxDamage, int damage, class_5321... enchantments) {
      this(item, count, maxDamage, damage, new class_9304(Arrays.stream(enchantments).map(class_6880::new).collect(Collectors.toSet())));
   }

   private class_1799(String item, int count, int maxDamage, int damage, class_9304 enchantments) {
      this.item = item;
      this.count = count;
      this.maxDamage = maxDamage;
      this.damage = damage;
      this.enchantments = enchantments;
   }

   public boolean method_7960() {
      return this.count <= 0;
   }

   public boolean method_7963() {
      return this.maxDamage > 0;
   }

   public boolean method_7986() {
      return this.method_7963() && this.damage > 0;
   }

   public int method_7919() {
      return this.damage;
   }

   public void setDamage(int damage) {
      this.damage = damage;
   }

   public int method_7947() {
      return this.count;
   }

   public class_1799 method_7972() {
      return new class_1799(this.item, this.count, this.maxDamage, this.damage, this.enchantments);
   }

   public static boolean method_31577(class_1799 a, class_1799 b) {
      return a.item.equals(b.item) && a.damage == b.damage && a.enchantments.equals(b.enchantments);
   }

   public String toString() {
      return this.count + " " + this.item + (this.method_7963() ? " damage " + this.damage : "");
   }
}
