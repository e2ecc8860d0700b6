// Stand-in for the PDF renderer behind android.graphics.pdf.PdfDocument (and so PrintedPdfDocument),
// whose natives Robolectric lacks (startPage throws "document is closed!"). This shadow gives each
// page a canvas of the page's size that takes drawing, and writeTo writes a minimal valid PDF with
// one page per finished page at its size; of what was drawn, a page carries the text (in Helvetica,
// characters outside Latin-1 as '?'), the rest leaves it blank.
package com.prilafen.printserver.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric runs PdfDocument's Java code and sends its natives here: startPage goes through the
 * real method, sizes its legacy canvas and keeps that canvas, and writeTo pairs the document's own
 * finished-page list with those canvases by index.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

  private static final AtomicLong documentHandles = new AtomicLong();

  @RealObject private PdfDocument realDocument;

  /** The canvas of every page started, in order: PdfDocument drops a page's canvas on finish. */
  private final List<Canvas> pageCanvases = new ArrayList<>();

  @Implementation
  protected long nativeCreateDocument() {
    // Handles are only a counter (1, 2, 3 and so on), with no native document behind them.
    return documentHandles.incrementAndGet();
  }

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
    PdfDocument.Page page = reflector(PdfDocumentReflector.class, realDocument).startPage(pageInfo);
    Object canvasShadow = Shadow.extract(page.getCanvas());
    if (canvasShadow instanceof ShadowLegacyCanvas) {
      ((ShadowLegacyCanvas) canvasShadow).setWidth(pageInfo.getPageWidth());
      ((ShadowLegacyCanvas) canvasShadow).setHeight(pageInfo.getPageHeight());
    }
    pageCanvases.add(page.getCanvas());
    return page;
  }

  @Implementation
  protected static long nativeStartPage(
      long nativeDocument, int pageWidth, int pageHeight, int left, int top, int right, int bottom) {
    // A canvas without a bitmap behind it; Canvas(long) refuses 0.
    return ReflectionHelpers.callStaticMethod(
        Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
  }

  @Implementation
  protected void nativeFinishPage(long nativeDocument) {
    // PdfDocument itself keeps the finished page's info (getPages()).
  }

  @Implementation
  protected void nativeWriteTo(long nativeDocument, OutputStream out, byte[] chunk)
      throws IOException {
    List<PdfDocument.PageInfo> pages = realDocument.getPages();
    List<byte[]> objects = new ArrayList<>();
    objects.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
    StringBuilder kids = new StringBuilder();
    // Page i is object 3 + 2i and its content stream is object 4 + 2i, so two pages give Kids [3 0
    // R 5 0 R ].
    for (int i = 0; i < pages.size(); i++) {
      kids.append(3 + 2 * i).append(" 0 R ");
    }
    objects.add(ascii("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>"));
    for (int i = 0; i < pages.size(); i++) {
      PdfDocument.PageInfo page = pages.get(i);
      byte[] content = pageText(pageCanvases.get(i), page.getPageHeight());
      objects.add(
          ascii(
              "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 "
                  + page.getPageWidth()
                  + " "
                  + page.getPageHeight()
                  + "] /Contents "
                  + (4 + 2 * i)
                  + " 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1"
                  + " /BaseFont /Helvetica >> >> >> >>"));
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      stream.write(ascii("<< /Length " + content.length + " >>\nstream\n"));
      stream.write(content);
      stream.write(ascii("endstream"));
      objects.add(stream.toByteArray());
    }

    ByteArrayOutputStream pdf = new ByteArrayOutputStream();
    pdf.write(ascii("%PDF-1.4\n"));
    long[] offsets = new long[objects.size()];
    for (int i = 0; i < objects.size(); i++) {
      // The first object starts at offset 9, just after the 9-byte header.
      offsets[i] = pdf.size();
      pdf.write(ascii((i + 1) + " 0 obj\n"));
      pdf.write(objects.get(i));
      pdf.write(ascii("\nendobj\n"));
    }
    int xref = pdf.size();
    StringBuilder tail = new StringBuilder();
    tail.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
    for (long offset : offsets) {
      tail.append(String.format(Locale.US, "%010d 00000 n \n", offset));
    }
    tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\n");
    tail.append("startxref\n").append(xref).append("\n%%EOF\n");
    pdf.write(ascii(tail.toString()));
    pdf.writeTo(out);
    out.flush();
  }

  @Implementation
  protected void nativeClose(long nativeDocument) {
    pageCanvases.clear();
  }

  /** The text drawn on a page's canvas, as PDF text at the same place (PDF's y axis points up). */
  private static byte[] pageText(Canvas canvas, int pageHeight) {
    StringBuilder content = new StringBuilder();
    Object canvasShadow = Shadow.extract(canvas);
    if (canvasShadow instanceof ShadowLegacyCanvas) {
      ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) canvasShadow;
      for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
        ShadowCanvas.TextHistoryEvent text = shadow.getDrawnTextEvent(i);
        // A text event without a paint is written at 12 pt.
        float size = text.paint == null ? 12f : text.paint.getTextSize();
        content.append(
            String.format(
                Locale.US,
                "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n",
                size,
                text.x,
                pageHeight - text.y,
                escape(text.text)));
      }
    }
    return ascii(content.toString());
  }

  private static String escape(String text) {
    StringBuilder out = new StringBuilder();
    for (char c : text.toCharArray()) {
      if (c == '\\' || c == '(' || c == ')') {
        out.append('\\').append(c);
      } else if (c < 0x20 || c > 0xff) {
        out.append('?');
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

  private static byte[] ascii(String text) {
    return text.getBytes(StandardCharsets.ISO_8859_1);
  }

  @ForType(PdfDocument.class)
  interface PdfDocumentReflector {
    @Direct
    PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo);
  }
}
