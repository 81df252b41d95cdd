package com.syvidex;

/**
 * Holds one queued screen slot id from the 9..35 range that buildRepairQueue scans.
 */
public record RepairTarget(int screenSlotId) {
}
