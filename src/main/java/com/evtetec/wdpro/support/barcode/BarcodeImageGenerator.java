package com.evtetec.wdpro.support.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.evtetec.wdpro.dlog.DLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generates Barcode images from Text
 */
public class BarcodeImageGenerator {

  private Picasso picasso;

  public BarcodeImageGenerator(final Context context) {
    // The handler is registered only on this generator's own Picasso instance, so only requests
    // loaded through it can reach the barcode scheme.
    BarcodeRequestHandler barcodeRequestHandler = new BarcodeRequestHandler(new PDF417Writer());
    picasso = new Picasso.Builder(context).addRequestHandler(barcodeRequestHandler).build();
  }

  /**
   * This method creates a Picasso {@link RequestCreator} that can later be used to show the barcode
   * from the string passed. This {@link RequestCreator} can be used to do all kinds of things,
   * target into an image view, call resize, etc.
   *
   * @param barcodeValue Needs to be a valid string representation of a barcode, the supported
   * implementation is PDF417.
   * @return A new RequestCreator that can be used for target into an image view.
   */
  public RequestCreator getPicassoBarcodeRequestCreatorFor(final String barcodeValue) {
    // The barcode value travels as the URI path. load() reads it back from the path and strips a
    // leading slash, so toUri and load must be changed together.
    final Uri barcodeUri = BarcodeRequestHandler.toUri(barcodeValue);
    return picasso.load(barcodeUri);
  }

  /**
   * Picasso Request Handler that renders PDF417 barcodes from barcode URIs
   */
  private static class BarcodeRequestHandler extends RequestHandler {

    private static final String SCHEME_BARCODE = "barcode-pdf417";
    /**
     * The smallest size is requested. The bitmap then takes whatever dimensions the returned
     * matrix has.
     */
    private static final int BARCODE_MIN_HEIGHT = 1;
    private static final int BARCODE_MIN_WIDTH = 1;
    private final Writer pdf417Writer;
    private final Map<EncodeHintType, Integer> hints;

    public BarcodeRequestHandler(final Writer pdf417Writer) {
      this.pdf417Writer = pdf417Writer;
      hints = new HashMap<>();
      // Margin hint passed to the writer with every encode.
      hints.put(EncodeHintType.MARGIN, 2);
    }

    /**
     * Returns null when encoding fails. The WriterException is only logged.
     */
    private Bitmap generateBarcodeImage(final String barcodeValue) {
      Bitmap barcodeBitmap = null;
      try {
        final BitMatrix result = pdf417Writer
            .encode(barcodeValue, BarcodeFormat.PDF_417, BARCODE_MIN_WIDTH, BARCODE_MIN_HEIGHT,
                hints);
        final int height = result.getHeight();
        final int width = result.getWidth();
        barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One bitmap pixel per matrix cell: set cells become black and unset cells white.
        for (int x = 0; x < width; x++) {
          for (int y = 0; y < height; y++) {
            barcodeBitmap
                .setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
          }
        }
      } catch (WriterException e) {
        DLog.e("Error generating Barcode Image: " + e.getMessage());
      }
      return barcodeBitmap;
    }

    /**
     * The scheme set here is what canHandleRequest matches on.
     */
    public static Uri toUri(final String barcodeValue) {
      return new Uri.Builder().path(barcodeValue).scheme(SCHEME_BARCODE).build();
    }

    @Override
    public boolean canHandleRequest(final Request data) {
      return SCHEME_BARCODE.equals(data.uri.getScheme());
    }

    @Override
    public Result load(final Request data, final int networkPolicy) throws IOException {
      String path = data.uri.getPath();
      // Strips a leading slash so the encoded text is the value given to toUri.
      if (path != null && path.charAt(0) == '/') path = path.substring(1);
      Bitmap barcodeBitmap = generateBarcodeImage(path);
      // A null result is returned when no bitmap was produced. MEMORY is reported because the
      // image is generated locally and never fetched.
      return barcodeBitmap != null ? new Result(barcodeBitmap, Picasso.LoadedFrom.MEMORY) : null;
    }
  }
}
