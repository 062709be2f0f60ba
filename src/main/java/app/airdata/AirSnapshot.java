package app.airdata;

/**
 * Plain value holder. String fields start empty rather than null, and numbers start at zero.
 */
public final class AirSnapshot {
    public String stationName = "";
    public int pm10;
    public int pm25;
    public String dateTime = "";
    public String grade = "";
    public String status = "";
    public String location = "";
    public long timestamp;
    public long expireTime;
}
