package com.syvidex;

import java.util.Queue;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_490;

/**
 * Runs a repair as a tick-driven state machine: STARTING captures the offhand and builds the
 * queue, MOVE_ITEM_TO_OFFHAND swaps a target into slot 45, ATTACK_UNTIL_REPAIRED attacks until its
 * damage reaches zero, RETURN_ITEM swaps it back or chains the next target, VERIFY_FINAL_RETURN
 * checks the original offhand item is back, and RESTORE_OFFHAND fetches it if needed and stops.
 * delayTicks pauses the whole machine, and pendingInventoryAction splits each inventory step into
 * an open-and-wait call followed by a click call. toggle and tick are the only entry points.
 */
public class MendingManager {
   private final InventoryManager inventoryManager = new InventoryManager();
   private final OffhandManager offhandManager = new OffhandManager();
   private final AttackController attackController = new AttackController();
   private State state;
   private Queue<RepairTarget> queue;
   /**
    * The target currently in slot 45 or about to be moved there; null before the first poll and
    * after the final verification.
    */
   private RepairTarget activeTarget;
   /**
    * Set by toggle or by a failed transfer; tick acts on it only once delayTicks is 0.
    */
   private boolean stopRequested;
   /**
    * Set only after verifyFinalReturn sees the original offhand back; it picks the done sound over
    * the paused sound.
    */
   private boolean completedRun;
   /**
    * While positive, tick does nothing but count down, and a pending stop waits too.
    */
   private int delayTicks;
   /**
    * Separate countdown between attacks, refilled from SyviDexConfig after each attack.
    */
   private int attackDelayTicks;
   /**
    * Names the inventory step whose open-and-wait half has already run, so that step's next call
    * clicks instead of opening again.
    */
   private PendingInventoryAction pendingInventoryAction;

   public MendingManager() {
      this.state = MendingManager.State.IDLE;
      this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
   }

   /**
    * In any state other than IDLE a press only requests a stop; the stop itself runs inside tick.
    */
   public void toggle() {
      if (this.state == MendingManager.State.IDLE) {
         this.start();
      } else {
         this.stopRequested = true;
      }

   }

   public void tick(class_310 client) {
      if (this.state != MendingManager.State.IDLE) {
         if (client.field_1724 != null && client.field_1687 != null && client.field_1761 != null) {
            // If method_5805 is false, the run ends at once with the paused sound and without
            // returning any item.
            if (!client.field_1724.method_5805()) {
               this.playPausedSound(client);
               this.reset();
            } else if (this.stopRequested && this.delayTicks == 0) {
               this.restoreAndStop(client);
            } else {
               // Delayed ticks only count down; the state action runs on the first tick where
               // delayTicks is already 0, so delayTicks = 2 skips two ticks and acts on the third.
               if (this.delayTicks > 0) {
                  --this.delayTicks;
                  return;
               }

               switch (this.state) {
                  case STARTING:
                     this.beginRun(client);
                     break;
                  case MOVE_ITEM_TO_OFFHAND:
                     this.moveNextItemToOffhand(client);
                     break;
                  case ATTACK_UNTIL_REPAIRED:
                     this.attackUntilRepaired(client);
                     break;
                  case RETURN_ITEM:
                     this.returnItem(client);
                     break;
                  case VERIFY_FINAL_RETURN:
                     this.verifyFinalReturn(client);
                     break;
                  case RESTORE_OFFHAND:
                     this.restoreAndStop(client);
                     break;
                  default:
                     break;
               }

            }
         } else {
            // Ends the run without any clicks when one of the three client fields is null.
            this.reset();
         }
      }
   }

   /**
    * Only clears fields; the capture and queue building wait for the first tick in STARTING.
    */
   private void start() {
      this.queue = null;
      this.activeTarget = null;
      this.stopRequested = false;
      this.completedRun = false;
      this.delayTicks = 0;
      this.attackDelayTicks = 0;
      this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
      this.state = MendingManager.State.STARTING;
   }

   private void beginRun(class_310 client) {
      this.playStartSound(client);
      // Captured before any transfer, so later comparisons use the item held when the run began.
      this.offhandManager.capture(client);
      this.queue = this.inventoryManager.buildRepairQueue(client);
      if (this.queue.isEmpty()) {
         this.message(client, "No damaged Mending items found in the main inventory.");
         // Goes through RESTORE_OFFHAND rather than reset so a sound still plays; completedRun is
         // false, so it is the paused sound.
         this.state = MendingManager.State.RESTORE_OFFHAND;
      } else {
         this.state = MendingManager.State.MOVE_ITEM_TO_OFFHAND;
      }

   }

   private void moveNextItemToOffhand(class_310 client) {
      if (this.activeTarget == null) {
         // Only the first target is polled here; later targets are already set by returnItem when
         // it chains.
         this.activeTarget = this.pollNextValidTarget(client);
      }

      if (this.activeTarget == null) {
         this.state = MendingManager.State.RESTORE_OFFHAND;
      } else if (!this.inventoryManager.canUsePlayerInventory(client)) {
         // No click is sent, and the stop runs on the next tick.
         this.stopRequested = true;
      } else {
         // Open the inventory first and wait a couple of ticks before clicking.
         if (this.pendingInventoryAction != MendingManager.PendingInventoryAction.MOVE_TO_OFFHAND) {
            this.pendingInventoryAction = MendingManager.PendingInventoryAction.MOVE_TO_OFFHAND;
            this.inventoryManager.openInventory(client);
            this.delayTicks = 2;
         } else {
            // Called again in case the screen was closed during the wait; openInventory does
            // nothing if it is still shown.
            this.inventoryManager.openInventory(client);
            if (this.inventoryManager.moveInventorySlotToOffhand(client, this.activeTarget.screenSlotId())) {
               this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
               // Records where the original offhand item now sits, so restoreAndStop can send it
               // back if the run stops mid-repair.
               this.offhandManager.markDisplacedTo(this.activeTarget.screenSlotId());
               this.inventoryManager.closeInventory(client);
               // Four idle ticks follow the close before the first repair check.
               this.delayTicks = 4;
               this.state = MendingManager.State.ATTACK_UNTIL_REPAIRED;
            } else {
               this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
               this.stopRequested = true;
            }
         }
      }
   }

   private void attackUntilRepaired(class_310 client) {
      class_1799 offhandStack = this.inventoryManager.getOffhandStack(client);
      // Checked before the attack delay, so a repaired item moves to RETURN_ITEM as soon as it is
      // seen, even mid-interval.
      if (this.inventoryManager.isFullyRepaired(offhandStack)) {
         this.state = MendingManager.State.RETURN_ITEM;
      } else if (this.attackDelayTicks > 0) {
         --this.attackDelayTicks;
      } else {
         // When canAttack fails, attackDelayTicks stays 0 and the check repeats next tick. With an
         // interval of 20, attacks are at least 21 ticks apart, because the tick that sets the
         // delay does not count it down.
         if (this.attackController.canAttack(client)) {
            this.attackController.attackWhereLooking(client);
            this.attackDelayTicks = SyviDexConfig.getAttackIntervalTicks();
         }

      }
   }

   private void returnItem(class_310 client) {
      if (this.activeTarget == null) {
         this.state = MendingManager.State.RESTORE_OFFHAND;
      } else {
         if (this.pendingInventoryAction != MendingManager.PendingInventoryAction.RETURN_OR_CHAIN_NEXT) {
            this.pendingInventoryAction = MendingManager.PendingInventoryAction.RETURN_OR_CHAIN_NEXT;
            this.inventoryManager.openInventory(client);
            this.delayTicks = 2;
         } else {
            // Polled before clicking so this tick can choose between a plain return and a chained
            // swap; the polled target leaves the queue either way.
            RepairTarget nextTarget = this.pollNextValidTarget(client);
            this.inventoryManager.openInventory(client);
            // With no next target, three clicks return the item; otherwise four clicks return it
            // and pull the next target into slot 45, leaving the original offhand item in that
            // target's slot.
            boolean moved = nextTarget == null ? this.inventoryManager.returnOffhandToInventorySlot(client, this.activeTarget.screenSlotId()) : this.inventoryManager.moveRepairedItemBackAndNextItemToOffhand(client, this.activeTarget.screenSlotId(), nextTarget.screenSlotId());
            if (moved) {
               this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
               this.inventoryManager.closeInventory(client);
               if (nextTarget == null) {
                  this.delayTicks = 2;
                  this.state = MendingManager.State.VERIFY_FINAL_RETURN;
               } else {
                  this.activeTarget = nextTarget;
                  this.offhandManager.markDisplacedTo(nextTarget.screenSlotId());
                  this.delayTicks = 4;
                  // Cleared so the new item can be attacked as soon as the four-tick wait ends.
                  this.attackDelayTicks = 0;
                  this.state = MendingManager.State.ATTACK_UNTIL_REPAIRED;
               }
            } else {
               this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
               this.stopRequested = true;
            }
         }
      }
   }

   private void verifyFinalReturn(class_310 client) {
      // Without a match, RETURN_ITEM runs again with activeTarget still set, reopening the
      // inventory and waiting before it clicks.
      if (this.offhandManager.offhandMatchesOriginal(client)) {
         // Clearing the slot leaves restoreAndStop nothing to fetch.
         this.offhandManager.clearDisplacedSlot();
         this.activeTarget = null;
         this.completedRun = true;
         this.state = MendingManager.State.RESTORE_OFFHAND;
      } else {
         this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
         this.delayTicks = 2;
         this.state = MendingManager.State.RETURN_ITEM;
      }

   }

   private void restoreAndStop(class_310 client) {
      // Clicks only when the offhand differs from the captured copy and the displaced slot lies in
      // 9..35; the value -1, left by capture or clearDisplacedSlot, skips the clicks.
      if (this.offhandManager.hasCaptured() && !this.offhandManager.offhandMatchesOriginal(client)) {
         int displacedSlot = this.offhandManager.displacedOffhandSlot();
         if (displacedSlot >= InventoryManager.MAIN_INVENTORY_FIRST_SLOT && displacedSlot <= InventoryManager.MAIN_INVENTORY_LAST_SLOT) {
            // The same open, wait, click split as the other inventory steps; the early return puts
            // the sound and reset on the later call.
            if (this.pendingInventoryAction != MendingManager.PendingInventoryAction.RESTORE_OFFHAND) {
               this.pendingInventoryAction = MendingManager.PendingInventoryAction.RESTORE_OFFHAND;
               this.inventoryManager.openInventory(client);
               this.delayTicks = 2;
               return;
            }

            this.inventoryManager.openInventory(client);
            // The result is not checked; the run ends either way.
            this.inventoryManager.returnOffhandToInventorySlot(client, displacedSlot);
            this.inventoryManager.closeInventory(client);
         }
      }

      if (this.completedRun) {
         this.playDoneSound(client);
      } else {
         this.playPausedSound(client);
      }

      this.reset();
   }

   private RepairTarget pollNextValidTarget(class_310 client) {
      // Skips queued slots whose stack no longer passes isRepairCandidate, such as one repaired
      // since the queue was built; returns null when the queue is null or used up.
      while(this.queue != null && !this.queue.isEmpty()) {
         RepairTarget target = this.queue.poll();
         class_1799 stack = client.field_1724.field_7498.method_7611(target.screenSlotId()).method_7677();
         if (this.inventoryManager.isRepairCandidate(stack)) {
            return target;
         }
      }

      return null;
   }

   private void reset() {
      // Closes a class_490 left open by a run that ends mid-step.
      if (class_310.method_1551().field_1755 instanceof class_490 && class_310.method_1551().field_1724 != null) {
         class_310.method_1551().field_1724.method_7346();
      }

      this.state = MendingManager.State.IDLE;
      this.queue = null;
      this.activeTarget = null;
      this.stopRequested = false;
      this.completedRun = false;
      this.delayTicks = 0;
      this.attackDelayTicks = 0;
      this.pendingInventoryAction = MendingManager.PendingInventoryAction.NONE;
      // Also drops the captured offhand, so the next start captures it afresh.
      this.offhandManager.reset();
   }

   private void message(class_310 client, String message) {
      client.field_1724.method_7353(class_2561.method_43470(message), true);
   }

   private void playStartSound(class_310 client) {
      client.field_1724.method_5783(class_3417.field_14791, 0.7F, 1.25F);
   }

   private void playDoneSound(class_310 client) {
      client.field_1724.method_5783(class_3417.field_14709, 0.8F, 1.2F);
   }

   private void playPausedSound(class_310 client) {
      client.field_1724.method_5783(class_3417.field_14954, 0.7F, 0.8F);
   }

   /**
    * tick returns at once only in IDLE; start leaves it and reset returns to it.
    */
   private static enum State {
      IDLE,
      STARTING,
      MOVE_ITEM_TO_OFFHAND,
      ATTACK_UNTIL_REPAIRED,
      RETURN_ITEM,
      VERIFY_FINAL_RETURN,
      RESTORE_OFFHAND;
   }

   /**
    * NONE means the next inventory step must first open the screen and wait.
    */
   private static enum PendingInventoryAction {
      NONE,
      MOVE_TO_OFFHAND,
      RETURN_OR_CHAIN_NEXT,
      RESTORE_OFFHAND;
   }
}
