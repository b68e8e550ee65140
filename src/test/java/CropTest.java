/*
 * Checks how each crop kind grows under fixed GameState settings by comparing its fields after a
 * set number of updates. The run helper advances the test's own game.tick, so a later run call
 * resumes where an earlier one stopped, and the tick it returns counts from zero rather than from
 * that call. Crops made in one test share one GameState, so changes to remaining and cooldown are
 * visible there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CropTest {
// Updates the crop once a tick until it is DONE and returns that tick, or -1 after the last tick.
int run (Crop crop, int ticks) {
    // There is no start clause because game.tick carries over between calls; a crop that is
    // already DONE on entry still gets one more update before the check.
    for (; game.tick < ticks; game.tick++) {
        crop.update();
        if (crop.state == Crop.STATE_DONE) return game.tick;
    }
    return -1;
}
@Test
public void edgesCropGrowsToDone () {
    game.power = 30;
    Crop crop = new Crop(game, Crop.KIND_EDGES);
    // This is tick 0 only, so the first-update values are checked before any growth happens.
    run(crop, 1);
    assertEquals(15, crop.base);
    assertEquals(100, crop.maxYield);
    assertTrue(crop.variant == 0 || crop.variant == 1);
    // Resumes at tick 1; 12 is the absolute tick of the update that reached DONE.
    assertEquals(12, run(crop, 200));
    assertEquals(59, crop.growth);
    assertEquals(-117, crop.base);
    assertEquals(228, crop.maxYield);
}
@Test
public void singleCropGrowsToDone () {
    game.power = 30;
    Crop crop = new Crop(game, Crop.KIND_SINGLE);
    run(crop, 1);
    assertEquals(108, crop.base);
    assertEquals(13, run(crop, 200));
    assertEquals(68, crop.growth);
    assertEquals(-42, crop.base);
}
@Test
public void driftCropGrowsToDone () {
    game.power = 30;
    Crop crop = new Crop(game, Crop.KIND_DRIFT);
    run(crop, 1);
    assertEquals(5, crop.growth);
    assertEquals(Crop.VARIANT_FIXED, crop.variant);
    assertEquals(9, run(crop, 200));
    assertEquals(55, crop.growth);
    assertEquals(35, crop.base);
}
@Test
public void chasePassesAndUsesUpOneRemaining () {
    game.power = 100;
    game.mode = Crop.MODE_ALTERNATE;
    game.remaining = 1;
    Crop crop = new Crop(game, Crop.KIND_CHASE);
    assertEquals(24, run(crop, 200));
    assertEquals(85, crop.harvestTarget);
    assertEquals(70, crop.harvestBase);
    assertEquals(0, game.remaining);
    assertEquals(0, game.cooldown);
}
@Test
public void chaseFallingBehindStartsCooldown () {
    game.power = 50;
    Crop crop = new Crop(game, Crop.KIND_CHASE);
    assertEquals(2, run(crop, 200));
    assertEquals(-4, crop.growth);
    assertEquals(15, game.cooldown);
}
@Test
public void chasePassingWithNoneRemainingLeavesZero () {
    game.power = 100;
    Crop crop = new Crop(game, Crop.KIND_CHASE);
    // Remaining starts at the default 0 here, so this only checks that a chase at power 100
    // reaches DONE after tick 0 and that remaining stays at zero.
    assertTrue(run(crop, 200) > 0);
    assertEquals(95, crop.harvestTarget);
    assertEquals(0, game.remaining);
}
@Test
public void powerUnderTenSkipsStepsButChaseStillDrifts () {
    game.power = 5;
    Crop edges = new Crop(game, Crop.KIND_EDGES);
    Crop chase = new Crop(game, Crop.KIND_CHASE);
    for (; game.tick < 3; game.tick++) {
        edges.update();
        chase.update();
        // The chase moves on even ticks only, by (5 - 0)/5, as no tier step set harvestBase.
        assertEquals(game.tick == 2 ? 6 : 5, chase.growth);
    }
    // The tick is already 3, so edges gets its remaining updates up to 200 without ever reaching
    // DONE: tier and growth stay 0 and base keeps its first-update 15.
    assertEquals(-1, run(edges, 200));
    assertEquals(0, edges.growth);
    assertEquals(0, edges.tier);
    assertEquals(15, edges.base);
}
@Test
public void waveAndSpreadTermsFollowGrowth () {
    game.power = 30;
    game.spread = 6;
    game.waveScale = 2;
    game.waveOffsets[0] = 8;
    game.waveOffsets[2] = 12;
    Crop crop = new Crop(game, Crop.KIND_SINGLE);
    run(crop, 1);
    assertEquals(108 + 2*2, crop.base);
    // Continues from tick 1, so this performs exactly one more update.
    run(crop, 2);
    assertEquals(58 - 2*2 - 6*2/6 + 2*3, crop.base);
}
@Test
public void sizeIndexPicksStageOffsetPerTier () {
    game.power = 30;
    game.sizeIndex = 1;
    Crop crop = new Crop(game, Crop.KIND_EDGES);
    // Five updates, ticks 0 to 4, unless DONE comes sooner.
    run(crop, 5);
    assertEquals(1, crop.tier);
    assertEquals(9, crop.growth);
    assertEquals(58 - 2*9 - Crop.placeholderGlyphs[1] - 5, crop.base);
    assertEquals(118 + 2*9 - Crop.placeholderGlyphs[1] + 5 + 5, crop.maxYield);
}
/**
 * JUnit 4 creates a new CropTest for each test, so every test starts with a fresh GameState at
 * tick 0.
 */
GameState game = new GameState();
}
