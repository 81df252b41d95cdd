// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
   public boolean alive = true;

   public boolean method_5805() {
      return this.alive;
   }
}
