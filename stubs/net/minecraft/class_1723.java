// Stand-in for the player's own screen handler: 0 crafting result, 1..4 grid, 5..8 armour, 9..35 main, 36..44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
   public class_1723() {
      super(0, 46);
   }
}
