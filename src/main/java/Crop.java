/**
 * A state machine advanced by repeated update calls. The first call from STATE_INIT sets growth
 * and base from the shared GameState, plus maxYield and variant for KIND_EDGES or harvestTarget
 * for KIND_CHASE, then moves to STATE_ACTIVE. Later calls raise growth by tier-sized steps while
 * game.power is at least 10, recompute base from growth, and switch to STATE_DONE past a growth
 * limit for that kind. KIND_CHASE instead moves growth by the gap between game.power and
 * harvestBase, and can also finish when growth falls below 5.
 */
public class Crop {
   final static byte KIND_EDGES = 0;
final static byte KIND_SINGLE = 1;
final static byte KIND_DRIFT = 2;
final static byte STATE_DONE = 3;
final static byte STATE_WAITING = 2;
final static byte STATE_ACTIVE = 1;
final static byte MODE_ALTERNATE = 1;
final static byte TIER_FIRST = 0;
final static byte VARIANT_FIXED = 2;
final static byte STATE_INIT = 0;
final static byte KIND_CHASE = 3;
final static byte[] placeholderGlyphs = { (byte)'#', (byte)'#', (byte)'#', (byte)'#', (byte)'#' };
/**
 * Both five-entry tables are indexed by game.sizeIndex, so it must stay within 0 to 4.
 */
final static byte[] stageOffsets = { 10, 5, 10, 5, 8 };
public Crop (GameState game, byte kind) {
    this.game = game;
    this.kind = kind;
}
void update () {
    switch (state) {
    case STATE_INIT:
        tier = TIER_FIRST;
        if (kind == KIND_EDGES) {
            growth = 0;
            base = 50 + game.waveScale*(game.waveOffsets[0]/4) - placeholderGlyphs[game.sizeIndex];
            maxYield = base+85;
            // Java's remainder keeps the dividend's sign, so the argument can be -1, 0 or 1.
            variant = (byte)game.pickVariant(game.random.nextInt()%2);
        }
        else if (kind == KIND_SINGLE) {
            growth = 0;
            base = 108 + game.waveScale*(game.waveOffsets[0]/4);
        }
        else if (kind == KIND_DRIFT) {
            growth = 5;
            variant = VARIANT_FIXED;
            base = 58 + game.waveScale*(game.waveOffsets[0]/4);
        }
        else if (kind == KIND_CHASE) {
            growth = 5;
            base = 58 + game.waveScale*(game.waveOffsets[0]/4);
            if (game.mode == MODE_ALTERNATE) harvestTarget = 85;
            else harvestTarget = 95;
        }
        state = STATE_ACTIVE;
        break;
    case STATE_ACTIVE:
        // Below power 10, non-chase growth stalls and harvestBase keeps its last value. Example:
        // growth 0 and power 30 gives tier 0 and growth 0 + 1 + 30/30 = 2.
        if (game.power>=10) {
            if (growth <= 5) {
                tier = TIER_FIRST;
                if (kind != KIND_CHASE) growth += 1+game.power/30;
                else harvestBase = harvestTarget;
            }
            else if (growth <= 10) {
                tier = 1;
                if (kind != KIND_CHASE) growth += 2+game.power/30;
                else harvestBase = harvestTarget - 5;
            }
            else if (growth <= 22) {
                tier = 2;
                if (kind != KIND_CHASE) growth += 4+game.power/30;
                else harvestBase = harvestTarget - 10;
            }
            else if (growth <= 34) {
                tier = 3;
                if (kind != KIND_CHASE) growth += 6+game.power/30;
                else harvestBase = harvestTarget - 15;
            }
            else {
                tier = 4;
                if (kind != KIND_CHASE) growth += 8+game.power/30;
                else harvestBase = harvestTarget - 15;
            }
        }
        // On even ticks only. Example: harvestTarget 95 at tier 0 and power 100 adds (100-95)/5 =
        // 1. Integer division truncates toward zero, so a gap under 5 either way changes nothing,
        // and power below harvestBase makes growth fall.
        if (kind == KIND_CHASE && game.tick%2 == 0) growth += (game.power-harvestBase)/5;
        // game.waveOffsets is indexed by growth here, so it needs at least 58 entries.
        if (growth < 58 && growth > 0) {
            if (kind == KIND_EDGES) {
                base = 58 - 2*growth - game.spread*growth / 6 + game.waveScale*(game.waveOffsets[growth]/4) - placeholderGlyphs[game.sizeIndex] - tier * stageOffsets[game.sizeIndex];
                maxYield = 118 + 2*growth - game.spread*growth / 6 + game.waveScale*(game.waveOffsets[growth]/4) - placeholderGlyphs[game.sizeIndex] + 5 + tier * stageOffsets[game.sizeIndex];
            }
            else if (kind == KIND_SINGLE) base = 58 - 2*growth - game.spread*growth / 6 + game.waveScale*(game.waveOffsets[growth]/4);
            else if (kind == KIND_DRIFT) base = 58 - 2*growth - game.spread*growth / 6 + game.waveScale*(game.waveOffsets[growth]/4) + 5 + growth*3/2;
            else if (kind == KIND_CHASE) base = 58 - 2*growth - game.spread*growth / 6 + game.waveScale*(game.waveOffsets[growth]/4) + 10 + growth*2;
        }
        if (kind != KIND_SINGLE) {
            // KIND_EDGES and KIND_DRIFT finish above 54, while KIND_CHASE and KIND_SINGLE finish
            // above 64. game.remaining is lowered only while positive.
            if (kind != KIND_CHASE && growth > 54) {
                state = STATE_DONE;
            }
            else if (kind == KIND_CHASE && growth > 64) {
                state = STATE_DONE;
                if (game.remaining > 0) game.remaining--;
            }
        }
        else if (kind == KIND_SINGLE && growth > 64) {
            state = STATE_DONE;
        }

        // Chase starts at growth 5, so this fires only after growth drops.
        if (kind == KIND_CHASE && growth < 5) {
            state = STATE_DONE;
            game.cooldown = 15;
        }
        break;
    // STATE_DONE and any other state leave everything unchanged.
    default:
        break;
    }     
}
GameState game;
byte variant;
int base;
int growth;
int harvestBase;
int harvestTarget;
byte state;
int maxYield;
byte kind;
byte tier;
}
