/*
 * Holds one drug spec detail and a mutable integer quantity.
 */
package app.drugs.model;

import com.example.mdrugs.net.res.DrugDetailsRes;

public class DrugSpecItem {
    public DrugDetailsRes.DetailsRes.SpecDetails spec;
    public int quantity;
}
