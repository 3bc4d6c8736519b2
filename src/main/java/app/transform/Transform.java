/*
 * Chain of byte-array steps. process runs this stage's transform on its data field, hands the
 * result to the next stage's data field, and returns what the last stage produces. The first
 * stage's data field must be set before calling process. A stage with no next returns its own
 * output.
 */
package app.transform;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class Transform {
    Transform next;
    byte[] data = null;
    Transform()
    {
    }

    Transform(Transform next)
    {
        this.next = next;
    }

    abstract protected byte[] transform(byte[] data) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

    final public byte[] process() throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        byte[] data = transform(this.data);
        if(next != null)
        {
            // The next stage reads its input from its own field, so that field is written before
            // recursing.
            next.data = data;
            data = next.process();
        }
        return data;
    }

    public void onResult(byte[] data)
    {
    }
}
