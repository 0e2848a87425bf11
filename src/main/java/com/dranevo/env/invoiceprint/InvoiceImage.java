/*
 * Plain holder for one image's name, path, local file, URL, original and size.
 */
package com.dranevo.env.invoiceprint;

import java.io.File;

public class InvoiceImage {
    public String name;
    public String path;
    public File localFile;
    public String url;
    public String original;
    public int size;
}
