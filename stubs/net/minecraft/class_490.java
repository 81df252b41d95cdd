// Stand-in for the game's inventory screen, over the player's own handler.
package net.minecraft;

public class class_490 extends class_437 {
   public class_490(class_746 player) {
      super(class_2561.method_43473());
   }
}
