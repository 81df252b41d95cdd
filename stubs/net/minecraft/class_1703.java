// Stand-in for the game's screen handler.
package net.minecraft;

public class class_1703 {
   public final int field_7763;
   private final class_1735[] slots;
   class_1799 cursor = class_1799.field_8037;

   public class_1703(int syncId, int size) {
      this.field_7763 = syncId;
      this.slots = new class_1735[size];
      for(int i = 0; i < size; ++i) {
         this.slots[i] = new class_1735();
      }

   }

   public class_1735 method_7611(int id) {
      return this.slots[id];
   }

   public class_1799 method_34255() {
      return this.cursor;
   }
}
