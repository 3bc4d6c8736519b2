/*
 * Shows one medical record passed in as the "bean" extra. onCreate binds the views, then splits
 * the title on spaces to fill the header fields. It reformats the treatment text so the signature
 * and record-time labels start new lines, and fills each section through setTextOrDefault. With no
 * bean, every view keeps its layout text.
 */
package mhos.ui.activity.disease_history;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

import mhos.net.res.disease_his.DiseaseHistoryRes;

/**
 * desc   :病历详情
 */
public class DiseaseHistoryDetailsActivity extends ActionBarBaseActivity {

    String jsonText = "{\n" +
            "                \"adminid\":\"4170185\",\n" +
            "                \"chuli\":\"静脉采血 1 真空采血管(黄帽). 1 25羟基维生素D3[25(OH)D3]测定 1 甲状旁腺激素(PTH)测定 1 真空采血管(黄帽). 1 真空采血管(黄帽). 1 促肾上腺皮质激素(ACTH)测定 1 皮质醇测定 1 真空采血管(紫帽). 1 肌酐(Cr)测定 1 尿酸(UA)测定 1 直接胆红素(D-Bil)测定 1 总胆红素(T-Bil)测定 1 低密度脂蛋白胆固醇(LDL-C)测定 1 糖化白蛋白(GA)测定 1 真空采血管(黄帽). 1 急诊生化 1 肢体动脉（动态) 1 血脂四项 1 肝功四项 1 甲功七项 1 性激素六项 1 心肌酶谱 1 离院指导：（1）(何时)复诊，当遇到 不适 情况时，必须到医院检查治疗。（2）咨询和紧急情况联系电话：010-12345678转就诊科室。 医生签字：李四 记录时间：2019-08-23 08:02:18\",\n" +
            "                \"diagnosis\":\"面部痤疮\",\n" +
            "                \"doc\":\"就诊时间：2019-08-23 7:36:30 主诉：间断面部皮疹1年，伴瘙痒疼痛，体重轻度下降，否认乏力、水肿，偶有胸闷、心悸，偶有头晕。睡眠欠佳，易醒，大便干燥，夜尿0次，体重无明显变化。LMP2019-7-30. 病史:月经规律，轻度痛经，经量可。2年前流产史。剖宫产病史，女儿出生体重8.1斤，女儿体型偏胖。父母均为糖尿病，妹妹为糖尿病。否认高血压。 过敏史: 待完善 专科检查:待完善 辅助检查结果:无 诊断:面部痤疮 处理:静脉采血 1 真空采血管(黄帽). 1 25羟基维生素D3[25(OH)D3]测定 1 甲状旁腺激素(PTH)测定 1 真空采血管(黄帽). 1 真空采血管(黄帽). 1 促肾上腺皮质激素(ACTH)测定 1 皮质醇测定 1 真空采血管(紫帽). 1 肌酐(Cr)测定 1 尿酸(UA)测定 1 直接胆红素(D-Bil)测定 1 总胆红素(T-Bil)测定 1 低密度脂蛋白胆固醇(LDL-C)测定 1 糖化白蛋白(GA)测定 1 真空采血管(黄帽). 1 急诊生化 1 肢体动脉（动态) 1 血脂四项 1 肝功四项 1 甲功七项 1 性激素六项 1 心肌酶谱 1 离院指导：（1）(何时)复诊，当遇到 不适 情况时，必须到医院检查治疗。（2）咨询和紧急情况联系电话：010-12345678转就诊科室。 医生签字：李四 记录时间：2019-08-23 08:02:18 \",\n" +
            "                \"geren\":\"\",\n" +
            "                \"guomin\":\" 待完善\",\n" +
            "                \"jc_fuzhu\":\"无\",\n" +
            "                \"jc_tige\":\"\",\n" +
            "                \"jc_zhuanke\":\"待完善\",\n" +
            "                \"jiwang\":\"\",\n" +
            "                \"outchtime\":\"2019-08-23\",\n" +
            "                \"patid\":\"106924726\",\n" +
            "                \"title\":\"示例诊所门诊病历 姓名：王五 性别：女 年龄：47岁 科别：内分泌肾 门诊号：106924726 \",\n" +
            "                \"xianbing\":\"月经规律，轻度痛经，经量可。2年前流产史。剖宫产病史，女儿出生体重8.1斤，女儿体型偏胖。父母均为糖尿病，妹妹为糖尿病。否认高血压。\",\n" +
            "                \"zhusu\":\"间断面部皮疹1年，伴瘙痒疼痛，体重轻度下降，否认乏力、水肿，偶有胸闷、心悸，偶有头晕。睡眠欠佳，易醒，大便干燥，夜尿0次，体重无明显变化。LMP2019-7-30.\"\n" +
            "            }";

    private TextView timeView;
    private TextView nameView;
    private TextView sexView;
    private TextView ageView;
    private TextView departmentView;
    private TextView docView;
    private TextView codeView;
    private TextView recordTimeView;

    private TextView mainSuitView;
    private TextView hpiView;// 现病史
    private TextView pastHistoryView;//既往史
    private TextView allergyView;//过敏史
    private TextView familyView;//个人史
    private TextView physicalView;//体格检查
    private TextView specialtyView;//专科检查
    private TextView assistantView;//辅助检查结果
    private TextView diagnosisView;//诊断信息
    private TextView dealView;//处理
    /**
     * Record read from the "bean" extra; when it is null, all views keep their layout defaults.
     */
    private DiseaseHistoryRes.DiseaseHistoryDetails detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_history_details);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "病历详情");
        detail = (DiseaseHistoryRes.DiseaseHistoryDetails) getIntent().getSerializableExtra("bean");
        bindViews();
        if (detail != null) {

            String time = detail.getOutchtime();
            timeView.setText("时间：" + time);
            String titleStr = detail.getTitle();
            if (!TextUtils.isEmpty(titleStr)) {
                // The title is a leading heading followed by space-separated "label：value" tokens.
                // For example, "Clinic 姓名：A 性别：B" puts "Clinic" in the bar and "姓名：A" in nameView.
                String[] titles = titleStr.split(" ");
                if (titles != null && titles.length > 0) {
                    setBarText(1, titles[0]);
                    String title;
                    // Each token goes to the first view whose label it contains. Tokens with no
                    // known label are skipped, and a later token with the same label overwrites
                    // the earlier one.
                    for (int i = 0; i < titles.length; i++) {
                        title = titles[i];
                        if (title.contains("姓名")) {
                            nameView.setText(title);
                        } else if (title.contains("性别")) {
                            sexView.setText(title);
                        } else if (title.contains("年龄")) {
                            ageView.setText(title);
                        } else if (title.contains("科别")) {
                            departmentView.setText(title);
                        } else if (title.contains("门诊号")) {
                            codeView.setText(title);
                        }
                    }
                }
            }
            // The treatment text can hold several records joined together, each ending with a
            // doctor signature and a record time.
            String doc = detail.getChuli();

            if (!TextUtils.isEmpty(doc)) {
                Log.e("chulichuli ", doc);
                // count is the number of space-separated tokens that contain the record-time
                // label; two joined records give 2.
                int count = 0;
                String[] str = doc.split(" ");

                if (str != null) {
                    // 统计记录时间出现的次数
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].contains("记录时间")) {
                            count++;
                        }
                    }

                }
                // With more than one record, labels followed directly by a space (that is, left
                // empty) are removed. A trailing empty record-time label is also cut off: it is
                // four characters plus a full-width colon, hence the five.
                if (count > 1) {

                    doc = doc.replaceAll("记录时间： ", "");
                    doc = doc.replaceAll("医生签字： ", "");
                    if (doc.endsWith("记录时间：")) {
                        doc = doc.substring(0, doc.length() - 5);
                    }
                }
                // 记录时间与医生签字前换行
                if (!doc.contains("\n记录时间")) {
                    // Every occurrence gets a line break before it, but only when none already has
                    // one. For example, "X 医生签字：D 记录时间：T" becomes "X \n医生签字：D \n记录时间：T" once both
                    // replacements run.
                    doc = doc.replaceAll("记录时间", "\n记录时间");
                }

                if (!doc.contains("\n医生签字")) {
                    doc = doc.replaceAll("医生签字", "\n医生签字");
                }


                // Only reached for non-empty text, so an empty treatment field keeps the layout's
                // text instead of showing "无".
                setTextOrDefault(doc, dealView);
            }

            // Each remaining section shows "无" when its field is null or empty.
            setTextOrDefault(detail.getZhusu(), mainSuitView);
            setTextOrDefault(detail.getXianbing(), hpiView);
            setTextOrDefault(detail.getDiagnosis(), diagnosisView);
            setTextOrDefault(detail.getGeren(), familyView);
            setTextOrDefault(detail.getGuomin(), allergyView);
            setTextOrDefault(detail.getJc_fuzhu(), assistantView);
            setTextOrDefault(detail.getJc_tige(), physicalView);
            setTextOrDefault(detail.getJc_zhuanke(), specialtyView);
            setTextOrDefault(detail.getJiwang(), pastHistoryView);
        }


    }

    private void bindViews() {
        departmentView = findViewById(R.id.tv_department);
        docView = findViewById(R.id.tv_doc);
        recordTimeView = findViewById(R.id.tv_record_time);
        sexView = findViewById(R.id.tv_sex);
        ageView = findViewById(R.id.tv_age);
        codeView = findViewById(R.id.tv_code);

        timeView = findViewById(R.id.tv_time);

        nameView = findViewById(R.id.tv_name);
        mainSuitView = findViewById(R.id.tv_main_suit_right);
        hpiView = findViewById(R.id.tv_HPI_right);
        pastHistoryView = findViewById(R.id.tv_PH_right);
        allergyView = findViewById(R.id.tv_allergy_right);
        familyView = findViewById(R.id.tv_family_right);
        physicalView = findViewById(R.id.tv_physical_right);
        specialtyView = findViewById(R.id.tv_specially_right);
        assistantView = findViewById(R.id.tv_assistant_right);
        diagnosisView = findViewById(R.id.tv_diagnosis_right);
        dealView = findViewById(R.id.tv_deal_right);
    }


    /**
     * Null or empty input shows "无", and anything else is shown trimmed. A value made only of
     * spaces is not empty, so it ends up showing as blank rather than "无".
     */
    public void setTextOrDefault(String str, TextView tv) {
        String text = str;
        if (TextUtils.isEmpty(str)) {
            tv.setText("无");
        } else {
            tv.setText(text.trim());
        }
    }


}
