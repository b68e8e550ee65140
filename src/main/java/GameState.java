/*
 * Shared simulation state that every crop reads and writes: settings, tick counter, random source,
 * wave offsets and remaining/cooldown counters.
 */
import java.util.Random;

public class GameState {
// Crop passes -1, 0 or 1; an edges crop's variant is 0 or 1.
int pickVariant (int value) {
    return Math.abs(value);
}
Random random = new Random();
// Read at index 0 on a crop's first update, then at its growth, 1 to 57. Zeros are a flat wave.
int[] waveOffsets = new int[58];
int waveScale;
int sizeIndex;
int spread;
int power;
int tick;
int remaining;
int cooldown;
byte mode;
}
