/*
 * Holds an alarm list response: a success flag and a list of alarms. Each alarm has a start time,
 * ids, a snapshot of readings and the channels involved. DataBean keeps the readings as strings,
 * as the sample sends them, while each AlarmChannelBean carries a numeric maxvalue and vth for one
 * channel.
 */
package com.welvalix.DustMonitoring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Alarm list response; Serializable, with its nested beans, so it can be passed between screens.
 */
public class BaoJing implements Serializable{

    /**
     * alarms : [{"alarm_channel":[{"channelname":"PM2_5","maxvalue":50,"vth":75},{"channelname":"TSP","maxvalue":50,"vth":75}],"begintime":"2019-03-14T14:58:50.432","sid":"ZZ00003","id":9,"data":{"PM1":"10","dB":"11","P":"33","PM2_5":"888","PM10":"74","TSP":"888","RH":"44","TEMP":"22"}}]
     * success : true
     */

    private boolean success;
    /**
     * Null until set, so callers iterating alarms need a null check.
     */
    private List<AlarmsBean> alarms;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AlarmsBean> alarms) {
        this.alarms = alarms;
    }

    public static class AlarmsBean implements Serializable {
        /**
         * alarm_channel : [{"channelname":"PM2_5","maxvalue":50,"vth":75},{"channelname":"TSP","maxvalue":50,"vth":75}]
         * begintime : 2019-03-14T14:58:50.432
         * sid : ZZ00003
         * id : 9
         * data : {"PM1":"10","dB":"11","P":"33","PM2_5":"888","PM10":"74","TSP":"888","RH":"44","TEMP":"22"}
         */

        private String begintime;
        private int id;
        /**
         * name has no key in the sample, so it stays null unless the data supplies it.
         */
        private String name;
        private int sid;
        /**
         * PM1 : 10
         * dB : 11
         * P : 33
         * PM2_5 : 888
         * PM10 : 74
         * TSP : 888
         * RH : 44
         * TEMP : 22
         */

        private DataBean data;
        /**
         * Each entry names one channel with its maxvalue and vth; the sample's two entries are
         * PM2_5 and TSP, which are also keys of the readings in data.
         */
        private List<AlarmChannelBean> alarm_channel;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AlarmChannelBean> getAlarm_channel() {
            return alarm_channel;
        }

        public void setAlarm_channel(List<AlarmChannelBean> alarm_channel) {
            this.alarm_channel = alarm_channel;
        }

        /**
         * Readings are held as text, one field per sample key, plus WD and WS, which the sample
         * lacks; converting them to numbers is left to the caller, and a key missing from the
         * response leaves its field null. Every field here is a String, so the class stays
         * serializable along with its owner.
         */
        public static class DataBean implements Serializable {
            private String P;
            private String PM1;
            private String PM10;
            private String PM2_5;
            private String RH;
            private String TEMP;
            private String TSP;
            private String WD;
            private String WS;
            /**
             * The accessors are getdB and setdB, keeping the key's lowercase d.
             */
            private String dB;

            public String getP() {
                return P;
            }

            public void setP(String P) {
                this.P = P;
            }

            public String getPM1() {
                return PM1;
            }

            public void setPM1(String PM1) {
                this.PM1 = PM1;
            }

            public String getPM10() {
                return PM10;
            }

            public void setPM10(String PM10) {
                this.PM10 = PM10;
            }

            public String getPM2_5() {
                return PM2_5;
            }

            public void setPM2_5(String PM2_5) {
                this.PM2_5 = PM2_5;
            }

            public String getRH() {
                return RH;
            }

            public void setRH(String RH) {
                this.RH = RH;
            }

            public String getTEMP() {
                return TEMP;
            }

            public void setTEMP(String TEMP) {
                this.TEMP = TEMP;
            }

            public String getTSP() {
                return TSP;
            }

            public void setTSP(String TSP) {
                this.TSP = TSP;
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

            public String getdB() {
                return dB;
            }

            public void setdB(String dB) {
                this.dB = dB;
            }
        }

        public   static  class AlarmChannelBean implements Serializable {
            /**
             * channelname : PM2_5
             * maxvalue : 50
             * vth : 75
             */


            private String channelname;
            /**
             * maxvalue is a double while vth is an int, so vth only holds whole numbers; the
             * sample's 50 and 75 fit both.
             */
            private double maxvalue;
            private int vth;

            public String getChannelname() {
                return channelname;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public double getMaxvalue() {
                return maxvalue;
            }

            public void setMaxvalue(double maxvalue) {
                this.maxvalue = maxvalue;
            }

            public int getVth() {
                return vth;
            }

            public void setVth(int vth) {
                this.vth = vth;
            }
        }
    }
}
