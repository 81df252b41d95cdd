// Stand-in for the game's sound list; only the sounds the mod plays.
package net.minecraft;

public class class_3417 {
   public static final class_3414 field_14791 = new class_3414("start");
   public static final class_3414 field_14709 = new class_3414("entity.player.levelup");
   public static final class_3414 field_14954 = new class_3414("paused");
}
