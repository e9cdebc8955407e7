/*
 * Holds data shaped after the sample response in its comment: a station id, an empty video object,
 * a config block and a success flag. Field names copy the sample's keys exactly, including
 * underscores and spelling, so renaming a field breaks the match with the sample.
 */
package com.welvalix.DustMonitoring.bean;

import java.util.List;

public class BJXianZhi {
    /**
     * sid : ZZ00001
     * video : {}
     * config : {"dust_supperessant":0,"auto_control":0,"vth_channel":[{"channelname":"PM1","vth":null},{"channelname":"PM2_5","vth":null},{"channelname":"PM10","vth":null},{"channelname":"温度","vth":null},{"channelname":"湿度","vth":null},{"channelname":"气压","vth":null}]}
     * success : true
     */

    private String sid;
    /**
     * VideoBean declares no fields, matching the empty object in the sample, so it has nothing to
     * hold any content under video.
     */
    private VideoBean video;
    private ConfigBean config;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean success;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class VideoBean {
    }

    public static class ConfigBean {
        /**
         * dust_supperessant : 0
         * auto_control : 0
         * vth_channel : [{"channelname":"PM1","vth":null},{"channelname":"PM2_5","vth":null},{"channelname":"PM10","vth":null},{"channelname":"温度","vth":null},{"channelname":"湿度","vth":null},{"channelname":"气压","vth":null}]
         */

        private int dust_supperessant;
        /**
         * dust_supperessant and auto_control are ints that read 0 until set, which is also the
         * sample's value, so an unset value cannot be told apart from a sent 0.
         */
        private int auto_control;
        /**
         * One entry per channel; the sample lists six channel names, each with a null vth.
         */
        private List<VthChannelBean> vth_channel;

        public int getAuto_control() {
            return auto_control;
        }

        public void setAuto_control(int auto_control) {
            this.auto_control = auto_control;
        }

        public int getDust_supperessant() {
            return dust_supperessant;
        }

        public void setDust_supperessant(int dust_supperessant) {
            this.dust_supperessant = dust_supperessant;
        }

        public List<VthChannelBean> getVth_channel() {
            return vth_channel;
        }

        public void setVth_channel(List<VthChannelBean> vth_channel) {
            this.vth_channel = vth_channel;
        }

        public static class VthChannelBean {
            /**
             * channelname : PM1
             * vth : null
             */

            private String channelname;
            /**
             * Typed Object because the sample only shows null for it; callers must check for null
             * and test the runtime type before treating it as a number.
             */
            private Object vth;

            public String getChannelname() {
                return channelname;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public Object getVth() {
                return vth;
            }

            public void setVth(Object vth) {
                this.vth = vth;
            }
        }
    }
}
