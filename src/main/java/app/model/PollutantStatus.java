/*
 * Seven status constants: KHAI_STATUS plus one each for PM10, PM25, SO2, NO2, CO and O3.
 */
package app.model;

public enum PollutantStatus {
    KHAI_STATUS,
    PM10_STATUS,
    PM25_STATUS,
    SO2_STATUS,
    NO2_STATUS,
    CO_STATUS,
    O3_STATUS;
}
