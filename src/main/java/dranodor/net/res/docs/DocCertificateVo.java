/*
 * Carries two URL strings read from JSON, ignoring unknown keys; it has no behaviour of its own.
 */
package dranodor.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocCertificateVo implements Serializable {

    /**
     * 行医
     */
    public String docPracticeHomeUrl;
    /**
     * 任职详细
     */
    public String docPracticeInfoUrl;
}
