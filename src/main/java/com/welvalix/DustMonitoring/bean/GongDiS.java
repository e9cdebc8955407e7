/*
 * Holds one site's latest readings as in the sample: top-level pressure, humidity, temperature,
 * wind and record time, plus a data block that wraps each reading in its own object with a Value
 * and, for pollutants, a Level and IAQI. In the sample the top-level P, RH, TEMP, WD and WS equal
 * the matching data entries' Value, for example P 100.5 and data.P.Value 100.5, so a reading can
 * be taken from either place. Numeric fields are primitives that read 0 until set, so a missing
 * reading looks the same as a real 0.
 */
package com.welvalix.DustMonitoring.bean;

import java.util.List;

public class GongDiS {
    /**
     * data : {"Prim":[""],"TSP":{"Level":0,"Value":0.33},"P":{"Value":100.5},"PM10":{"IAQI":0,"Level":1,"isPri":false,"Value":16},"PM2_5":{"IAQI":0,"Level":1,"isPri":false,"Value":13},"RH":{"Value":53.3},"AQI":{"Level":1,"Value":13},"WD":{"Value":"ota"},"WS":{"Value":2.8},"TEMP":{"Value":14.8},"dB":{"Value":48.5}}
     * P : 100.5
     * RH : 53.3
     * RecordTime : 2019-09-07 09:40
     * TEMP : 14.8
     * WD : ota
     * WS : 2.8
     * id : 1
     */

    private double P;
    private double RH;
    /**
     * Kept as text; the sample separates date and a minute-precision time with a space, a
     * different layout from ZDZX's RecordTime.
     */
    private String RecordTime;
    private double TEMP;
    /**
     * Wind direction is a String both here and in WDBean, while the other top-level readings are
     * doubles.
     */
    private String WD;
    private double WS;
    /**
     * Each nested reference inside is null when its key is absent, so callers must check, for
     * example, getData().getPM10() before reading its Value.
     */
    private DataBean data;
    private int id;

    public double getP() {
        return P;
    }

    public void setP(double P) {
        this.P = P;
    }

    public double getRH() {
        return RH;
    }

    public void setRH(double RH) {
        this.RH = RH;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    public double getTEMP() {
        return TEMP;
    }

    public void setTEMP(double TEMP) {
        this.TEMP = TEMP;
    }

    public String getWD() {
        return WD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public double getWS() {
        return WS;
    }

    public void setWS(double WS) {
        this.WS = WS;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Each reading sits in its own small class named after the sample key; six of them (P, RH, WD,
     * WS, TEMP, dB) hold only a Value, which is a double in all but WDBean, where it is a String.
     */
    public static class DataBean {
        /**
         * Prim: 指主要污染物，以数组返回一个或多个。
         */

        /**
         * Level : 0
         * Value : 0.33
         */

        private TSPBean TSP;
        /**
         * Value : 100.5
         */

        private PBean P;
        /**
         * IAQI : 0
         * Level : 1
         * isPri : false
         * Value : 16
         */

        private PM10Bean PM10;
        /**
         * IAQI : 0
         * Level : 1
         * isPri : false
         * Value : 13
         */

        private PM25Bean PM2_5;
        /**
         * Value : 53.3
         */

        private RHBean RH;
        /**
         * Level : 1
         * Value : 13
         */

        private AQIBean AQI;
        /**
         * Value : ota
         */

        private WDBean WD;
        /**
         * Value : 2.8
         */

        private WSBean WS;
        /**
         * Value : 14.8
         */

        private TEMPBean TEMP;
        /**
         * Value : 48.5
         */

        private DBBean dB;
        /**
         * Null until set; entries are plain strings with no Level or Value.
         */
        private List<String> Prim;

        public TSPBean getTSP() {
            return TSP;
        }

        public void setTSP(TSPBean TSP) {
            this.TSP = TSP;
        }

        public PBean getP() {
            return P;
        }

        public void setP(PBean P) {
            this.P = P;
        }

        public PM10Bean getPM10() {
            return PM10;
        }

        public void setPM10(PM10Bean PM10) {
            this.PM10 = PM10;
        }

        public PM25Bean getPM2_5() {
            return PM2_5;
        }

        public void setPM2_5(PM25Bean PM2_5) {
            this.PM2_5 = PM2_5;
        }

        public RHBean getRH() {
            return RH;
        }

        public void setRH(RHBean RH) {
            this.RH = RH;
        }

        public AQIBean getAQI() {
            return AQI;
        }

        public void setAQI(AQIBean AQI) {
            this.AQI = AQI;
        }

        public WDBean getWD() {
            return WD;
        }

        public void setWD(WDBean WD) {
            this.WD = WD;
        }

        public WSBean getWS() {
            return WS;
        }

        public void setWS(WSBean WS) {
            this.WS = WS;
        }

        public TEMPBean getTEMP() {
            return TEMP;
        }

        public void setTEMP(TEMPBean TEMP) {
            this.TEMP = TEMP;
        }

        /**
         * The field keeps the key's spelling dB, but its accessors here are getDB and setDB with a
         * capital D.
         */
        public DBBean getDB() {
            return dB;
        }

        public void setDB(DBBean dB) {
            this.dB = dB;
        }

        public List<String> getPrim() {
            return Prim;
        }

        public void setPrim(List<String> Prim) {
            this.Prim = Prim;
        }

        /**
         * TSP carries a Level and a double Value but no IAQI or isPri, unlike PM10 and PM2_5.
         */
        public static class TSPBean {
            private int Level;
            private double Value;

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }

        public static class PBean {
            private double Value;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }

        /**
         * PM10Bean and PM25Bean have identical fields yet are separate classes, so code shared
         * between them cannot accept one type; Value is an int here, while TSP and the
         * single-value readings use double.
         */
        public static class PM10Bean {
            private int IAQI;
            private int Level;
            /**
             * The boolean field isPri yields the accessors isIsPri and setIsPri, so callers must
             * use those names.
             */
            private boolean isPri;
            private int Value;

            public int getIAQI() {
                return IAQI;
            }

            public void setIAQI(int IAQI) {
                this.IAQI = IAQI;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public boolean isIsPri() {
                return isPri;
            }

            public void setIsPri(boolean isPri) {
                this.isPri = isPri;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }

        public static class PM25Bean {
            private int IAQI;
            private int Level;
            private boolean isPri;
            private int Value;

            public int getIAQI() {
                return IAQI;
            }

            public void setIAQI(int IAQI) {
                this.IAQI = IAQI;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public boolean isIsPri() {
                return isPri;
            }

            public void setIsPri(boolean isPri) {
                this.isPri = isPri;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }

        public static class RHBean {
            private double Value;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }

        /**
         * Holds only a Level and an int Value; in the sample, AQI.Value and PM2_5.Value are both
         * 13.
         */
        public static class AQIBean {
            private int Level;
            private int Value;

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }
        }

        /**
         * The only nested reading whose Value is a String rather than a number.
         */
        public static class WDBean {
            private String Value;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        public static class WSBean {
            private double Value;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }

        public static class TEMPBean {
            private double Value;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }

        public static class DBBean {
            private double Value;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }
        }
    }
}
