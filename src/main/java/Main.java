/**
 * Runs a crop simulation from the command line. The first five arguments set power, spread, size
 * index, mode and remaining on one shared GameState, and every later argument adds a crop of that
 * kind. Each tick updates every crop that is not yet DONE and prints its fields, and the final
 * remaining and cooldown counters are printed at the end.
 */
public class Main {
public static void main (String[] args) {
    if (args.length < 6) {
        System.out.println("usage: java -cp target/classes Main POWER SPREAD SIZE MODE REMAINING KIND [KIND ...]");
        return;
    }
    GameState game = new GameState();
    game.power = Integer.parseInt(args[0]);
    game.spread = Integer.parseInt(args[1]);
    game.sizeIndex = Integer.parseInt(args[2]);
    game.mode = Byte.parseByte(args[3]);
    game.remaining = Integer.parseInt(args[4]);
    Crop[] crops = new Crop[args.length-5];
    for (int i = 0; i < crops.length; i++) crops[i] = new Crop(game, Byte.parseByte(args[i+5]));
    // Stops once every crop is DONE, or after 200 ticks: a crop under power 10 never grows.
    for (boolean done = false; !done && game.tick < 200; game.tick++) {
        done = true;
        for (int i = 0; i < crops.length; i++) {
            Crop crop = crops[i];
            // A DONE crop is skipped, so it prints no further rows, and only a crop still not DONE
            // after its update keeps the loop running.
            if (crop.state == Crop.STATE_DONE) continue;
            crop.update();
            System.out.println(game.tick+" "+i+" "+crop.state+" "+crop.tier+" "+crop.growth+" "+crop.base+" "+crop.maxYield+" "+crop.variant+" "+crop.harvestBase);
            if (crop.state != Crop.STATE_DONE) done = false;
        }
    }
    System.out.println("remaining "+game.remaining+" cooldown "+game.cooldown);
}
}
