/*
 * Holds one record as plain mutable fields with getters and setters and no logic: top-level
 * readings and a record time, plus a nested DataBean with one sub-bean per measured quantity. When
 * Gson fills it, as JsonCallback does for its target class, each field is matched by its exact
 * name, case included, so every field name must equal a key in the payload. Field types decide
 * what the payload may carry: int fields reject fractions, double fields take any number, String
 * fields take strings or numbers, and Object fields take any JSON value.
 */
package com.welvalix.DustMonitoring.bean;

import java.util.List;

public class ZhanDianS {

    /**
     * A double, so both integer and fractional JSON numbers parse; if the key is absent the field
     * stays 0.0, which cannot be told apart from a real zero.
     */
    private double P;
    /**
     * WD and WS are Strings; Gson also accepts a bare JSON number here and stores 2.5 as the text
     * "2.5", so callers must parse it before doing arithmetic.
     */
    private String WD;
    private String WS;
    /**
     * TEMP and RH are doubles, as readings such as 14.8 °C and 53.3 % are fractional.
     */
    private double TEMP;
    /**
     * Kept as the raw text from the payload; nothing here parses it into a date, so its format is
     * whatever the sender used.
     */
    private String RecordTime;
    /**
     * Null when the payload has no data key, so callers must check it before reading any sub-bean.
     */
    private DataBean data;
    private double RH;
    /**
     * An int, so under Gson an id of 12.0 is read as 12, but 12.5 or a value beyond 2147483647
     * fails to parse instead of being rounded or wrapped.
     */
    private int id;
    /**
     * Declared with a wildcard, so Gson builds each element as a generic value: a JSON number such
     * as 3 comes back as the Double 3.0, an object as a map, and a string as a String.
     */
    private List<?> tags;

    public double getP() {
        return P;
    }

    public void setP(double p) {
        P = p;
    }

    public String getWD() {
        return WD;
    }

    public void setWD(String WD) {
        this.WD = WD;
    }

    public String getWS() {
        return WS;
    }

    public void setWS(String WS) {
        this.WS = WS;
    }

    public double getTEMP() {
        return TEMP;
    }

    public void setTEMP(double TEMP) {
        this.TEMP = TEMP;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String RecordTime) {
        this.RecordTime = RecordTime;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public double getRH() {
        return RH;
    }

    public void setRH(double RH) {
        this.RH = RH;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<?> getTags() {
        return tags;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    /**
     * Any sub-bean whose key is missing from the payload stays null, so each getter here may
     * return null.
     */
    public static class DataBean {

        private PM25Bean PM2_5;
        private PM10Bean PM10;
        private PM2524HBean PM2_5_24H;
        private AQIBean AQI;
        private DBBean dB;
        private PM1024HBean PM10_24H;
        private TSPBean TSP;
        /**
         * A plain list of strings; it is null, not empty, when the key is absent.
         */
        private List<String> Prim;

        public PM25Bean getPM2_5() {
            return PM2_5;
        }

        public void setPM2_5(PM25Bean PM2_5) {
            this.PM2_5 = PM2_5;
        }

        public PM10Bean getPM10() {
            return PM10;
        }

        public void setPM10(PM10Bean PM10) {
            this.PM10 = PM10;
        }

        public PM2524HBean getPM2_5_24H() {
            return PM2_5_24H;
        }

        public void setPM2_5_24H(PM2524HBean PM2_5_24H) {
            this.PM2_5_24H = PM2_5_24H;
        }

        public AQIBean getAQI() {
            return AQI;
        }

        public void setAQI(AQIBean AQI) {
            this.AQI = AQI;
        }

        public DBBean getDB() {
            return dB;
        }

        public void setDB(DBBean dB) {
            this.dB = dB;
        }

        public PM1024HBean getPM10_24H() {
            return PM10_24H;
        }

        public void setPM10_24H(PM1024HBean PM10_24H) {
            this.PM10_24H = PM10_24H;
        }

        public TSPBean getTSP() {
            return TSP;
        }

        public void setTSP(TSPBean TSP) {
            this.TSP = TSP;
        }

        public List<String> getPrim() {
            return Prim;
        }

        public void setPrim(List<String> Prim) {
            this.Prim = Prim;
        }

        /**
         * Reading with value, IAQI, level and whether it is the primary pollutant; the first three
         * are ints, so a decimal in the JSON breaks parsing (a null leaves 0).
         */
        public static class PM25Bean {

            private int Value;
            private int IAQI;
            private int Level;
            /**
             * Matched to the JSON key "isPri" by field name; the accessor names isIsPri and
             * setIsPri play no part in that, and a missing key leaves false.
             */
            private boolean isPri;

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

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
        }

        /**
         * Same four fields and types as PM25Bean, so the same integer-only rule applies to Value,
         * IAQI and Level.
         */
        public static class PM10Bean {

            private int Value;
            private int IAQI;
            private int Level;
            private boolean isPri;

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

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
        }

        /**
         * Value, IAQI and Level are Object, so any JSON type or null is accepted; a number such as
         * 35 arrives as the Double 35.0, so casting it to Integer throws ClassCastException and
         * code must test the runtime type first.
         */
        public static class PM2524HBean {

            private Object Value;
            private Object IAQI;
            private Object Level;
            private boolean isPri;

            public Object getValue() {
                return Value;
            }

            public void setValue(Object Value) {
                this.Value = Value;
            }

            public Object getIAQI() {
                return IAQI;
            }

            public void setIAQI(Object IAQI) {
                this.IAQI = IAQI;
            }

            public Object getLevel() {
                return Level;
            }

            public void setLevel(Object Level) {
                this.Level = Level;
            }

            public boolean isIsPri() {
                return isPri;
            }

            public void setIsPri(boolean isPri) {
                this.isPri = isPri;
            }
        }

        /**
         * Only a value and a level, with no IAQI or isPri; both are ints, so a value of 52.0 is
         * read as 52 while 52.5 fails to parse.
         */
        public static class AQIBean {

            private int Value;
            private int Level;

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }
        }

        /**
         * dB and TSP have a double value (readings may be fractional) and an int level, but IAQI
         * is Object, since it may be null or a non-numeric type.
         */
        public static class DBBean {

            private double Value;
            private Object IAQI;
            /**
             * Level stays an int even though IAQI is Object, so a missing level leaves 0 but a
             * fractional one fails to parse.
             */
            private int Level;
            private boolean isPri;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }

            public Object getIAQI() {
                return IAQI;
            }

            public void setIAQI(Object IAQI) {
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
        }

        /**
         * Mirrors PM2524HBean: every reading field is Object, so the same Double-or-String type
         * checks apply when reading it.
         */
        public static class PM1024HBean {

            private Object Value;
            private Object IAQI;
            private Object Level;
            private boolean isPri;

            public Object getValue() {
                return Value;
            }

            public void setValue(Object Value) {
                this.Value = Value;
            }

            public Object getIAQI() {
                return IAQI;
            }

            public void setIAQI(Object IAQI) {
                this.IAQI = IAQI;
            }

            public Object getLevel() {
                return Level;
            }

            public void setLevel(Object Level) {
                this.Level = Level;
            }

            public boolean isIsPri() {
                return isPri;
            }

            public void setIsPri(boolean isPri) {
                this.isPri = isPri;
            }
        }

        /**
         * Same types as DBBean: a value such as 120.6 fits Value, and a missing IAQI stays null.
         */
        public static class TSPBean {

            private double Value;
            private Object IAQI;
            private int Level;
            private boolean isPri;

            public double getValue() {
                return Value;
            }

            public void setValue(double Value) {
                this.Value = Value;
            }

            public Object getIAQI() {
                return IAQI;
            }

            public void setIAQI(Object IAQI) {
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
        }
    }
}
