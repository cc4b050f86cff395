/*
 * Maps an effect or cabinet id to its name by an offset into one of two fixed tables. The effect
 * and cabinet buttons and the cab icon show this name as their text.
 */
package android.support.v4.app;

/**
 * The name of each effect and cabinet id, as its selector images are named. The purchase, demo
 * and button checks all go by it.
 */
public final class EffectNames
{
  /** Ids 16-55: the amps 16-35, then the stomps 36-55 (43, 44 and 51 have no name). */
  private static final String[] EFFECTS = {
    "clean", "crunch", "lead", "metal", "bass", "metalw", "slo100", "b15r", "tverb200", "reverb50",
    "tterror", "ad30", "59bassman", "65twin", "supersonic", "65deluxereverb", "afd100", "jcmslash", "jhgold", "jhdual",
    "empty", "chorus", "compressor", "delay", "distort", "flanger", "phazer", null, null, "wah",
    "overdrive", "fuzz", "octave", "envfilter", "noisefilter", null, "limiter", "reverb", "pareq", "grapheq"};
  /** Ids 212-230. */
  private static final String[] CABINETS = {
    "1x12", "2x12", "4x12a", "4x12b", "1x10", "1x15ampegb15w", "1x15", "2x12a", "2x12ad30", "4x10",
    "4x12pv", "slash_4x12", "hendrix_2x15", "hendrix_4x12", "1x12ppc", "1x15obc", "2x12ad30", "2x12ppc", "4x12ppc"};

  /**
   * Returns null for any id outside 16-55 and 212-230. It also returns null for 43, 44 and 51,
   * whose table entries are null.
   */
  public static String getName(int id)
  {
    // These bounds match the table's 40 entries, so id - 16 stays within 0-39; for example, 37
    // gives index 21, chorus.
    if ((id >= 16) && (id <= 55))
      return EFFECTS[id - 16];
    // There are 19 cabinets, so 212 gives index 0 and 230 gives index 18, the last one.
    if ((id >= 212) && (id <= 230))
      return CABINETS[id - 212];
    return null;
  }
}
