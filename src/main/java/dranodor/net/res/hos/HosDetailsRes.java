/*
 * Hospital details: the content text, the address and an image.
 */
package dranodor.net.res.hos;

import java.io.Serializable;

/**
 * Details of a hospital.
 */
public class HosDetailsRes implements Serializable {
    public String content;
    public String hosAddress;
    public String image;
}
