/*
 * Evaluation result on top of MBaseResult, carrying a doctor record, a nurse record and a list
 * whose element type the caller chooses.
 */
package dranodor.net.res.evaluate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.doc.DocRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateResultObject<T> extends MBaseResult {

    public DocRes userDoc;
    public DocRes homeNurse;

    public List<T> list;

}
