package com.syvidex;

import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Keeps a copy of the offhand stack taken when a run begins and the screen slot where that
 * original item currently sits. MendingManager uses the copy to tell whether the item is back in
 * slot 45 and the slot to know where to fetch it from. Until capture runs, and after reset,
 * offhandMatchesOriginal reports a match.
 */
public class OffhandManager {
   private class_1799 originalOffhand;
   private boolean captured;
   private int displacedOffhandSlot;

   public OffhandManager() {
      this.originalOffhand = class_1799.field_8037;
      this.displacedOffhandSlot = -1;
   }

   public void capture(class_310 client) {
      this.originalOffhand = client.field_1724 == null ? class_1799.field_8037 : client.field_1724.method_6079().method_7972();
      this.captured = true;
      // -1 means the original item has not been moved out of slot 45.
      this.displacedOffhandSlot = -1;
   }

   public void markDisplacedTo(int screenSlotId) {
      this.displacedOffhandSlot = screenSlotId;
   }

   public int displacedOffhandSlot() {
      return this.displacedOffhandSlot;
   }

   public boolean hasCaptured() {
      return this.captured;
   }

   public void clearDisplacedSlot() {
      this.displacedOffhandSlot = -1;
   }

   public boolean offhandMatchesOriginal(class_310 client) {
      if (this.captured && client.field_1724 != null) {
         // Both method_31577 and equal counts from method_7947 are required, so a different stack
         // size counts as a mismatch.
         return class_1799.method_31577(this.originalOffhand, client.field_1724.method_6079()) && this.originalOffhand.method_7947() == client.field_1724.method_6079().method_7947();
      } else {
         // With nothing captured or no field_1724, it reports a match, so restoreAndStop sends no
         // clicks.
         return true;
      }
   }

   public void reset() {
      this.originalOffhand = class_1799.field_8037;
      this.captured = false;
      this.displacedOffhandSlot = -1;
   }
}
