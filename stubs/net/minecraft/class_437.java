// Stand-in for the game's screen; children holds the widgets that init added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
   public final List<Object> children = new ArrayList<>();
   protected final class_2561 field_22785;
   protected class_310 field_22787;
   protected int field_22789;
   protected int field_22790;
   protected class_327 field_22793;

   protected class_437(class_2561 title) {
      this.field_22785 = title;
   }

   public void init(class_310 client, int width, int height) {
      this.field_22787 = client;
      this.field_22789 = width;
      this.field_22790 = height;
      this.field_22793 = new class_327();
      this.method_25426();
   }

   protected void method_25426() {
   }

   protected <T> T method_37063(T child) {
      this.children.add(child);
      return child;
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
   }

   public void method_25419() {
      this.field_22787.method_1507(null);
   }
}
