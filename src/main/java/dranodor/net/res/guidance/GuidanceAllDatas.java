/*
 * Holds one result of a guidance exchange: a type, earlier consult text, a session id, a list of
 * symptom entries, and a department result that nests departments, each with its doctors. The tree
 * runs from GuidanceAllDatas to DepartmentResult to DepartmentInfos to DoctorInfos. Each toString
 * prints its own fields and then its children, so printing the root renders the whole tree.
 * Symptoms is a static nested class, while DepartmentResult, DepartmentInfos and DoctorInfos are
 * inner classes, so creating one needs an instance of the class that encloses it.
 */
package dranodor.net.res.guidance;

import java.util.ArrayList;

public class GuidanceAllDatas {
    private String type;
    private String oldConsultContent;
    private String sessionId;
    private ArrayList<Symptoms> symptoms;
    private DepartmentResult departmentResult;
    /**
     * Starts true, so a fresh instance allows choosing until setCanChoose(false) is called; the
     * other fields start null.
     */
    private boolean canChoose = true;

    public String getType() {
        return type;
    }

    public String getOldConsultContent() {
        return oldConsultContent;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<Symptoms> getSymptoms() {
        return symptoms;
    }

    public DepartmentResult getDepartmentResult() {
        return departmentResult;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public void setDepartmentResult(DepartmentResult departmentResult) {
        this.departmentResult = departmentResult;
    }

    public void setOldConsultContent(String oldConsultContent) {
        this.oldConsultContent = oldConsultContent;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSymptoms(ArrayList<Symptoms> symptoms) {
        this.symptoms = symptoms;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists and nested objects print through their own toString; an unset object field prints as
     * null, and an unset string field as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "GuidanceAllDatas{" +
                "type='" + type + '\'' +
                ", oldConsultContent='" + oldConsultContent + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", symptoms=" + symptoms +
                ", departmentResult=" + departmentResult +
                ", canChoose=" + canChoose +
                '}';
    }

    /**
     * Static, so symptom entries can be created on their own, as in new
     * GuidanceAllDatas.Symptoms(), without a surrounding GuidanceAllDatas.
     */
    public static class Symptoms {
        /**
         * Primitive int, so an entry whose id was never set reads 0 rather than null.
         */
        private int id;
        private String oralTitle;// 口语
        private String part;
        private String symptoms;// 症状内容
        private String title;// 医疗标题


        public int getId() {
            return id;
        }

        public String getOralTitle() {
            return oralTitle;
        }

        public String getPart() {
            return part;
        }

        public String getSymptoms() {
            return symptoms;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOralTitle(String oralTitle) {
            this.oralTitle = oralTitle;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setSymptoms(String symptoms) {
            this.symptoms = symptoms;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "Symptoms{" +
                    "id=" + id +
                    ", oralTitle='" + oralTitle + '\'' +
                    ", part='" + part + '\'' +
                    ", symptoms='" + symptoms + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * Inner class: creating it needs an enclosing instance, as in outer.new DepartmentResult(),
     * and each instance keeps a reference to that outer object.
     */
    public class DepartmentResult {
        /**
         * Null until set; getDepartmentInfos returns this same list object, so changes made
         * through it show up here.
         */
        private ArrayList<DepartmentInfos> departmentInfos;

        public ArrayList<DepartmentInfos> getDepartmentInfos() {
            return departmentInfos;
        }

        public void setDepartmentInfos(ArrayList<DepartmentInfos> departmentInfos) {
            this.departmentInfos = departmentInfos;
        }

        @Override
        public String toString() {
            return "DepartmentResult{" +
                    "departmentInfos=" + departmentInfos +
                    '}';
        }
    }

    /**
     * An inner class of GuidanceAllDatas, not of DepartmentResult, so it is created from a
     * GuidanceAllDatas instance even though it is stored in DepartmentResult's list.
     */
    public class DepartmentInfos {
        private String departmentCode;
        private String departmentName;
        /**
         * Holds DoctorInfos, an inner class of this class, so each doctor entry is tied to a
         * DepartmentInfos instance.
         */
        private ArrayList<DoctorInfos> doctorInfo;

        public String getDepartmentCode() {
            return departmentCode;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public ArrayList<DoctorInfos> getDoctorInfo() {
            return doctorInfo;
        }

        public void setDepartmentCode(String departmentCode) {
            this.departmentCode = departmentCode;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDoctorInfo(ArrayList<DoctorInfos> doctorInfo) {
            this.doctorInfo = doctorInfo;
        }

        /**
         * Prints the doctor list by calling DoctorInfos.toString on each element.
         */
        @Override
        public String toString() {
            return "DepartmentInfos{" +
                    "departmentCode='" + departmentCode + '\'' +
                    ", departmentName='" + departmentName + '\'' +
                    ", doctorInfo=" + doctorInfo +
                    '}';
        }

        /**
         * Nested one level deeper: building one needs a DepartmentInfos instance, as in dept.new
         * DoctorInfos(), and that in turn needs a GuidanceAllDatas.
         */
        public class DoctorInfos {
            private String name;
            private String code;
            private String title;
            private String introduce;
            private String specialty;


            public String getCode() {
                return code;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public String getSpecialty() {
                return specialty;
            }

            public String getTitle() {
                return title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSpecialty(String specialty) {
                this.specialty = specialty;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Prints the fields in declaration order, each quoted as a string.
             */
            @Override
            public String toString() {
                return "DoctorInfos{" +
                        "name='" + name + '\'' +
                        ", code='" + code + '\'' +
                        ", title='" + title + '\'' +
                        ", introduce='" + introduce + '\'' +
                        ", specialty='" + specialty + '\'' +
                        '}';
            }
        }
    }
}
