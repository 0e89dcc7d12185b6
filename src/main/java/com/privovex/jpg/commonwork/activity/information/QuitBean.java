/*
 * Holds the resigned-staff reply, read only through getters; each DataBean names the leaver
 * through ShUserBean, which carries just realname, beside the company, leave date and reason.
 * Unlike InformationJsonBean, none of these classes is Serializable, so they cannot go whole into
 * an intent as a Serializable extra.
 */
package com.privovex.jpg.commonwork.activity.information;

import java.util.List;

/**
 * The resigned-staff reply: {"data":[{"shUser":{"realname"},"sendCompany","leaveDate","leaveReason"}]}.
 */
public class QuitBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private ShUserBean shUser;
        private String sendCompany;
        private String leaveDate;
        private String leaveReason;

        public ShUserBean getShUser() {
            return shUser;
        }

        public String getSendCompany() {
            return sendCompany;
        }

        public String getLeaveDate() {
            return leaveDate;
        }

        public String getLeaveReason() {
            return leaveReason;
        }
    }

    public static class ShUserBean {
        private String realname;

        public String getRealname() {
            return realname;
        }
    }
}
