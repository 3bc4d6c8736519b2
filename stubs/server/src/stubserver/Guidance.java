/*
 * Keeps each conversation in sessions, which maps the ids S1, S2 and so on (numbered from the
 * map's size) to the symptom ids matched on the first turn. A request with a known sessionId adds
 * its comma-separated symptomIds and gets at most three departments. Any other request starts
 * afresh; if its query names no symptom, it gets the sub-departments whose names the query
 * contains. Each department then gets its code from yygh.dept and its doctors, and the reply's
 * type follows whichever list is non-empty.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the outside AI guidance service that the app asks which department fits a complaint
 * (POST diagnosis/api/v1.0/query/, form fields query, sex, age, sessionId, symptomIds). Answers from
 * the self-guide data of the stand-in server (see StubServer): a first question that names symptoms
 * (guide.symptom) gets the other symptoms of the same body parts to pick from; the next turn gets the
 * departments of the picked symptoms (guide.symptom.dept) with their doctors (user.doc).
 */
final class Guidance {
    private final Store store;
    private final Map<String, List<String>> sessions = new LinkedHashMap<>();

    Guidance(Store store) {
        this.store = store;
    }

    synchronized Map<String, Object> answer(Map<String, Object> form) {
        String query = str(form.get("query")), session = str(form.get("sessionId"));
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> symptoms = new ArrayList<>();
        Set<String> depts = new LinkedHashSet<>();
        if (session != null && sessions.containsKey(session)) {
            List<String> ids = new ArrayList<>(sessions.get(session));
            if (str(form.get("symptomIds")) != null) for (String id : str(form.get("symptomIds")).split(",")) ids.add(id.trim());
            for (Map<String, Object> d : store.records("guide.symptom.dept"))
                if (ids.contains(str(d.get("symId"))) && depts.size() < 3) depts.add(str(d.get("deptName")));
        } else {
            session = null;
            String sex = "0".equals(str(form.get("sex"))) ? "F" : "M";
            Set<String> parts = new LinkedHashSet<>();
            for (Map<String, Object> p : store.records("guide.part"))
                if (sex.equals(p.get("partSex"))) parts.add(str(p.get("id")));
            List<String> matched = new ArrayList<>();
            Set<String> matchedParts = new LinkedHashSet<>();
            for (Map<String, Object> s : store.records("guide.symptom"))
                if (query != null && parts.contains(str(s.get("partId"))) && query.contains(str(s.get("symName")))) {
                    matched.add(str(s.get("id")));
                    matchedParts.add(str(s.get("partId")));
                }
            if (!matched.isEmpty()) {
                session = "S" + (sessions.size() + 1);
                sessions.put(session, matched);
                for (Map<String, Object> s : store.records("guide.symptom"))
                    if (matchedParts.contains(str(s.get("partId"))) && !matched.contains(str(s.get("id"))))
                        symptoms.add(symptom(Integer.parseInt(str(s.get("id"))), str(s.get("symName")), str(s.get("partId"))));
                symptoms.add(symptom(0, "都没有", ""));
            } else {
                for (Map<String, Object> dept : store.records("yygh.dept"))
                    for (Object sub : (List<?>) dept.getOrDefault("subDeptList", List.of()))
                        if (query != null && query.contains(str(((Map<?, ?>) sub).get("deptName")))) depts.add(str(((Map<?, ?>) sub).get("deptName")));
            }
        }
        List<Object> infos = new ArrayList<>();
        for (String name : depts) {
            Map<String, Object> info = new LinkedHashMap<>();
            String code = null;
            for (Map<String, Object> dept : store.records("yygh.dept"))
                for (Object sub : (List<?>) dept.getOrDefault("subDeptList", List.of()))
                    if (name.equals(((Map<?, ?>) sub).get("deptName"))) code = str(((Map<?, ?>) sub).get("id"));
            List<Object> docs = new ArrayList<>();
            for (Map<String, Object> u : store.records("user.doc"))
                if (code != null && code.equals(str(u.get("deptId")))) {
                    Map<String, Object> doc = new LinkedHashMap<>();
                    doc.put("name", u.get("docName"));
                    doc.put("code", u.get("id"));
                    doc.put("title", u.get("docTitle"));
                    doc.put("introduce", u.get("docResume"));
                    doc.put("specialty", u.get("docSkill"));
                    docs.add(doc);
                }
            info.put("departmentCode", code);
            info.put("departmentName", name);
            info.put("doctorInfo", docs);
            infos.add(info);
        }
        data.put("type", !symptoms.isEmpty() ? "SYMPTOM" : !infos.isEmpty() ? "DEPARTMENT" : "UNKNOWN");
        data.put("sessionId", session);
        data.put("symptoms", symptoms);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("departmentInfos", infos);
        data.put("departmentResult", result);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("info", "");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> symptom(int id, String title, String part) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("title", title);
        s.put("oralTitle", title);
        s.put("part", part);
        s.put("symptoms", title);
        return s;
    }

    private static String str(Object o) {
        return Store.str(o);
    }
}
