// Stand-in for the game client.
package net.minecraft;

public class class_310 {
   private static class_310 instance;
   public class_746 field_1724 = new class_746();
   public class_636 field_1761 = new class_636();
   public class_239 field_1765;
   public class_437 field_1755;
   public class_638 field_1687 = new class_638();

   public class_310() {
      instance = this;
   }

   public static class_310 method_1551() {
      return instance;
   }

   public void method_1507(class_437 screen) {
      this.field_1755 = screen;
      if (screen != null) {
         screen.init(this, 427, 240);
      }

   }
}
