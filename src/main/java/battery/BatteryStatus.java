/*
 * A plain holder that the battery parser fills; its texts start empty and its numbers start at
 * zero until then.
 */
package battery;

/**
 * The battery state read from an ACTION_BATTERY_CHANGED intent by BatteryUtils.parseBatteryIntent.
 * Without a battery the texts stay empty.
 */
public class BatteryStatus {
    public String health = "";
    public int level;
    public String plugged = "";
    public boolean charging;
    public String status = "";
    /**
     * Starts null, unlike the other texts, so readers must allow for no technology.
     */
    public String technology;
    /** The battery type that the device info screen shows: the technology. */
    public String type;
    /** The charging source that the device info screen shows: the plugged text. */
    public String chargingStatus = "";
    /** Degrees Celsius. */
    public float temperature;
    /** Volts. */
    public float voltage;
    /** Design capacity in mAh, 0 when unknown. */
    public double capacity;
}
