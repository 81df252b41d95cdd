package com.syvidex;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_6880;

/**
 * Finds items in screen slots 9 through 35 that pass isRepairCandidate and moves them between
 * those slots and slot 45 with simulated left-click pickups on the player inventory screen. Every
 * click goes through click with the syncId of field_7498, and a transfer counts as successful only
 * when the cursor stack is empty afterwards. MendingManager builds the queue once per run, opens
 * the inventory, calls one transfer method, then closes it again.
 */
public class InventoryManager {
   /**
    * Bounds are inclusive, so 27 slots are scanned; MendingManager.restoreAndStop reuses them to
    * bounds-check a displaced slot.
    */
   public static final int MAIN_INVENTORY_FIRST_SLOT = 9;
   public static final int MAIN_INVENTORY_LAST_SLOT = 35;
   public static final int OFFHAND_SLOT = 45;

   /**
    * Returns an empty queue when field_1724 is null; otherwise slots are queued in ascending
    * order, so repairs go from slot 9 upward.
    */
   public Queue<RepairTarget> buildRepairQueue(class_310 client) {
      Queue<RepairTarget> queue = new ArrayDeque<>();
      if (client.field_1724 == null) {
         return queue;
      } else {
         for(int slot = MAIN_INVENTORY_FIRST_SLOT; slot <= MAIN_INVENTORY_LAST_SLOT; ++slot) {
            class_1799 stack = client.field_1724.field_7498.method_7611(slot).method_7677();
            if (this.isRepairCandidate(stack)) {
               queue.add(new RepairTarget(slot));
            }
         }

         return queue;
      }
   }

   public boolean isRepairCandidate(class_1799 stack) {
      // All four checks must pass, and an empty stack short-circuits before the enchantment lookup
      // in hasMending.
      return !stack.method_7960() && stack.method_7963() && stack.method_7986() && this.hasMending(stack);
   }

   public boolean isFullyRepaired(class_1799 stack) {
      // Damage at or below zero counts as repaired; an empty stack never does, so
      // attackUntilRepaired keeps attacking while the offhand is empty.
      return !stack.method_7960() && stack.method_7963() && stack.method_7919() <= 0;
   }

   public boolean canUsePlayerInventory(class_310 client) {
      // Every transfer method checks this first and returns false without clicking when field_7512
      // is not a class_1723.
      return client.field_1724 != null && client.field_1761 != null && client.field_1724.field_7512 instanceof class_1723;
   }

   public void openInventory(class_310 client) {
      // Skips opening when a class_490 is already shown, so the repeated calls before and after
      // each wait do not reopen it.
      if (client.field_1724 != null && !(client.field_1755 instanceof class_490)) {
         client.method_1507(new class_490(client.field_1724));
      }

   }

   public void closeInventory(class_310 client) {
      if (client.field_1724 != null && client.field_1755 instanceof class_490) {
         // Other screen types are left open; only a class_490 is closed.
         client.field_1724.method_7346();
      }

   }

   public boolean moveInventorySlotToOffhand(class_310 client, int sourceSlot) {
      // Clicks source, offhand, source: if slot 12 holds a sword and slot 45 a shield, the sword
      // ends in slot 45 and the shield in slot 12. With an empty offhand, the third click finds an
      // empty slot and an empty cursor.
      return this.clickTransfer(client, sourceSlot, OFFHAND_SLOT, sourceSlot);
   }

   public boolean returnOffhandToInventorySlot(class_310 client, int destinationSlot) {
      // The reverse swap: picks up the offhand item, swaps it with the destination's contents, and
      // drops what came out back into slot 45.
      return this.clickTransfer(client, OFFHAND_SLOT, destinationSlot, OFFHAND_SLOT);
   }

   // Swaps the offhand item back into its slot and the next item into the offhand in one pass.
   public boolean moveRepairedItemBackAndNextItemToOffhand(class_310 client, int repairedSlot, int nextSlot) {
      // Trace: picks up repaired item A from 45, places it in repairedSlot and takes the original
      // offhand item O that sat there, drops O into nextSlot and takes B, then places B in 45. O
      // ends in nextSlot, which is why MendingManager marks that slot as displaced.
      if (!this.canUsePlayerInventory(client)) {
         return false;
      } else {
         int syncId = client.field_1724.field_7498.field_7763;
         this.click(client, syncId, OFFHAND_SLOT);
         this.click(client, syncId, repairedSlot);
         this.click(client, syncId, nextSlot);
         this.click(client, syncId, OFFHAND_SLOT);
         return client.field_1724.field_7512.method_34255().method_7960();
      }
   }

   public class_1799 getOffhandStack(class_310 client) {
      // Falls back to class_1799.field_8037 when field_1724 is null.
      return client.field_1724 == null ? class_1799.field_8037 : client.field_1724.method_6079();
   }

   // Pick up, swap, put back; succeeds when nothing is left on the cursor.
   private boolean clickTransfer(class_310 client, int firstSlot, int secondSlot, int finalSlot) {
      if (!this.canUsePlayerInventory(client)) {
         return false;
      } else {
         int syncId = client.field_1724.field_7498.field_7763;
         this.click(client, syncId, firstSlot);
         this.click(client, syncId, secondSlot);
         this.click(client, syncId, finalSlot);
         // The cursor is read from field_7512, the handler canUsePlayerInventory checked; a
         // non-empty cursor makes the caller request a stop.
         return client.field_1724.field_7512.method_34255().method_7960();
      }
   }

   private void click(class_310 client, int syncId, int slotId) {
      client.field_1761.method_2906(syncId, slotId, 0, class_1713.field_7790, client.field_1724);
   }

   private boolean hasMending(class_1799 stack) {
      // Maps each enchantment entry to its optional key; entries whose key is absent never match.
      return class_1890.method_57532(stack).method_57534().stream().map(class_6880::method_40230).anyMatch((key) -> {
         return key.isPresent() && key.get().equals(class_1893.field_9101);
      });
   }
}
