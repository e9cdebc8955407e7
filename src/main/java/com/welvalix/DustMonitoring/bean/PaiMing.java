/*
 * Holds one ranking entry as the sample shows: a name, an id and a data block with Level and Value
 * for PM10, PM2_5 and TSP. The name in the sample is PM2_5, the same text as one of DataBean's
 * keys. Primitive fields read 0 until set, and object fields stay null.
 */
package com.welvalix.DustMonitoring.bean;

public class PaiMing {
    /**
     * name : PM2_5
     * id : 1
     */

    private DataBean data;
    /**
     * name is null and id is 0 until set.
     */
    private String name;
    private int id;

    public DataBean getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
     * The nested PM10Bean, PM25Bean and TSPBean share simple names with the classes inside
     * GongDiS.DataBean but keep only Level and Value, so an import must name the right outer
     * class, and instances of one cannot be passed for the other.
     */
    public static class DataBean {
        /**
         * PM10 : {"Level":1,"Value":35}
         * PM2_5 : {"Level":1,"Value":21}
         * TSP : {"Level":1,"Value":0.17}
         */

        private PM10Bean PM10;
        private PM25Bean PM2_5;
        private TSPBean TSP;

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

        public TSPBean getTSP() {
            return TSP;
        }

        public void setTSP(TSPBean TSP) {
            this.TSP = TSP;
        }

        public static class PM10Bean {
            /**
             * Level : 1
             * Value : 35
             */

            private int Level;
            /**
             * Value is an int for PM10 and PM2_5, matching the sample's whole numbers 35 and 21.
             */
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

        public static class PM25Bean {
            /**
             * Level : 1
             * Value : 21
             */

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

        public static class TSPBean {
            /**
             * Level : 1
             * Value : 0.17
             */

            private int Level;
            /**
             * A double, because TSP's sample value of 0.17 is fractional while the other two are
             * whole numbers.
             */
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
    }
}
