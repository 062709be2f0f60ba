/*
 * Plain mutable holder of address and code fields; every string starts empty and every number
 * starts at zero.
 */
package app.airdata;

public final class AirSnapshot {
    public String roadAddr = "";
    public int buldMnnm;
    public int buldSlno;
    public String udrtYn = "";
    public String sggNm = "";
    public String siNm = "";
    public String emdNm = "";
    public long admCd;
    public long rnMgtSn;
}
