/*
 * Holds a series of readings for one id: datas has one entry per record time, each with pollutant,
 * weather and dB values plus fields with a 24H suffix. Most readings here are doubles, including
 * PM2_5 and PM10, which are ints in GongDiS and PaiMing.
 */
package com.welvalix.DustMonitoring.bean;

import java.util.List;

public class ZDZX {
    /**
     * id : 7
     * datas : [{"RecordTime":"2019-09-18T15:30:00","PM2_5_24H":null,"PM2_5":3,"dB":48.2,"TEMP":20.9,"PM10":0,"WD":null,"RH":30.4,"WS":null,"PM10_24H":null,"P":100.9,"TSP":0.13,"AQI":null}]
     */

    private int id;
    /**
     * Null until set; the sample holds a single record in it.
     */
    private List<DatasBean> datas;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Fields that are null in the sample are typed Object, as the sample shows no type for them;
     * the numeric ones default to 0 when missing or null.
     */
    public static class DatasBean {
        /**
         * RecordTime : 2019-09-18T15:30:00
         * PM2_5_24H : null
         * PM2_5 : 3
         * dB : 48.2
         * TEMP : 20.9
         * PM10 : 0
         * WD : null
         * RH : 30.4
         * WS : null
         * PM10_24H : null
         * P : 100.9
         * TSP : 0.13
         * AQI : null
         */

        private String RecordTime;
        /**
         * Object, so callers must check for null and test the runtime type before casting it to a
         * number.
         */
        private Object PM2_5_24H;
        private double PM2_5;
        private double dB;
        private double TEMP;
        private double PM10;
        /**
         * WD and WS are Object here but a String and a double in GongDiS, so code that handles
         * readings from both beans cannot assume one type.
         */
        private Object WD;
        private double RH;
        private Object WS;
        private Object PM10_24H;
        private double P;
        private double TSP;
        private Object AQI;

        public double getPM2_5() {
            return PM2_5;
        }

        public void setPM2_5(double PM2_5) {
            this.PM2_5 = PM2_5;
        }

        public Object getWD() {
            return WD;
        }

        public void setWD(Object WD) {
            this.WD = WD;
        }

        /**
         * The sample's text puts a T between date and time, unlike GongDiS's space, so one parse
         * pattern will not fit both.
         */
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

        public Object getAQI() {
            return AQI;
        }

        /**
         * Takes an int while the field and getter are Object, so the value is stored as a boxed
         * Integer, and this setter can never set AQI back to null.
         */
        public void setAQI(int AQI) {
            this.AQI = AQI;
        }
        /**
         * The field keeps the key's spelling dB, but its accessors are getDB and setDB.
         */
        public double getDB() {
            return dB;
        }

        public void setDB(double dB) {
            this.dB = dB;
        }

        public double getP() {
            return P;
        }

        public void setP(double P) {
            this.P = P;
        }

        public Object getWS() {
            return WS;
        }

        public void setWS(Object WS) {
            this.WS = WS;
        }

        public double getPM10() {
            return PM10;
        }

        public void setPM10(double PM10) {
            this.PM10 = PM10;
        }

        public Object getPM2_5_24H() {
            return PM2_5_24H;
        }

        public void setPM2_5_24H(Object PM2_5_24H) {
            this.PM2_5_24H = PM2_5_24H;
        }

        public double getRH() {
            return RH;
        }

        public void setRH(double RH) {
            this.RH = RH;
        }

        public Object getPM10_24H() {
            return PM10_24H;
        }

        public void setPM10_24H(Object PM10_24H) {
            this.PM10_24H = PM10_24H;
        }

        public double getTSP() {
            return TSP;
        }

        public void setTSP(double TSP) {
            this.TSP = TSP;
        }


    }
}
