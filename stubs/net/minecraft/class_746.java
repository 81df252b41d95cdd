// Stand-in for the game's client player; its messages and sounds are printed, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1297 {
   public final class_1723 field_7498 = new class_1723();
   public class_1703 field_7512 = this.field_7498;
   public float attackCooldown = 1.0F;
   public int swings;
   public final List<String> shown = new ArrayList<>();

   public void method_6104(class_1268 hand) {
      ++this.swings;
   }

   public float method_7261(float baseTime) {
      return this.attackCooldown;
   }

   public class_1799 method_6079() {
      return this.field_7498.method_7611(45).method_7677();
   }

   public void method_7346() {
      this.field_7512 = this.field_7498;
      class_310.method_1551().method_1507(null);
   }

   public void method_7353(class_2561 message, boolean overlay) {
      this.show("message " + message);
   }

   public void method_5783(class_3414 sound, float volume, float pitch) {
      this.show("sound " + sound.id());
   }

   private void show(String line) {
      System.out.println(line);
      this.shown.add(line);
   }
}
