package dranodor.net.res.consult1;

/**
 * Reply of a consult issue: the consultation and the seconds left to pay.
 */
public class DeptsConsultRes extends ConsultInfoDTO {
    public int payWaitSeconds;
}
