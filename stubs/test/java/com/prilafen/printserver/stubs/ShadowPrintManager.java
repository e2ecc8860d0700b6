// Stand-in for Android's print system (the print spooler, the print dialog and the printer), which
// Robolectric lacks: there PrintManager has no service, so print() returns null and never runs the
// adapter. This shadow runs the app's PrintDocumentAdapter as the spooler does, on the main looper
// (start, layout, write into files/printed/<job id>.pdf, finish), and reports the job's state:
// CREATED, QUEUED once laid out, then COMPLETED when a PDF was written, FAILED on a layout or write
// failure or a file that is no PDF, CANCELED on cancel.
package com.prilafen.printserver.stubs;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PrintManager.class)
public class ShadowPrintManager {

  @RealObject private PrintManager realManager;

  private final Map<PrintJobId, Job> jobs = new HashMap<>();

  @Implementation
  protected PrintJob print(
      String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
    PrintJobInfo info = new PrintJobInfo();
    info.setId(new PrintJobId());
    info.setLabel(printJobName);
    info.setCreationTime(System.currentTimeMillis());
    info.setCopies(1);
    info.setState(PrintJobInfo.STATE_CREATED);
    info.setAttributes(complete(attributes));
    Job job = new Job(info, documentAdapter);
    synchronized (jobs) {
      jobs.put(info.getId(), job);
    }
    new Handler(Looper.getMainLooper()).post(job::layout);
    return ReflectionHelpers.callConstructor(
        PrintJob.class,
        ClassParameter.from(PrintJobInfo.class, job.snapshot()),
        ClassParameter.from(PrintManager.class, realManager));
  }

  @Implementation
  protected PrintJobInfo getPrintJobInfo(PrintJobId printJobId) {
    Job job = find(printJobId);
    return job == null ? null : job.snapshot();
  }

  @Implementation
  protected void cancelPrintJob(PrintJobId printJobId) {
    Job job = find(printJobId);
    if (job != null) {
      job.cancel();
    }
  }

  private Job find(PrintJobId printJobId) {
    synchronized (jobs) {
      return jobs.get(printJobId);
    }
  }

  /** The print dialog always hands the adapter complete attributes: what the app left out. */
  private static PrintAttributes complete(PrintAttributes requested) {
    PrintAttributes.Builder builder = new PrintAttributes.Builder();
    PrintAttributes.MediaSize mediaSize = requested == null ? null : requested.getMediaSize();
    PrintAttributes.Resolution resolution = requested == null ? null : requested.getResolution();
    PrintAttributes.Margins margins = requested == null ? null : requested.getMinMargins();
    int colorMode = requested == null ? 0 : requested.getColorMode();
    builder.setMediaSize(mediaSize != null ? mediaSize : PrintAttributes.MediaSize.ISO_A4);
    builder.setResolution(
        resolution != null ? resolution : new PrintAttributes.Resolution("300", "300 dpi", 300, 300));
    builder.setMinMargins(margins != null ? margins : PrintAttributes.Margins.NO_MARGINS);
    builder.setColorMode(colorMode != 0 ? colorMode : PrintAttributes.COLOR_MODE_COLOR);
    return builder.build();
  }

  /** One print job: the adapter and the job's info, read by the app from any thread. */
  private static final class Job {
    private final PrintJobInfo info;
    private final PrintDocumentAdapter adapter;
    private final CancellationSignal cancellationSignal = new CancellationSignal();
    private boolean finished;

    Job(PrintJobInfo info, PrintDocumentAdapter adapter) {
      this.info = info;
      this.adapter = adapter;
    }

    synchronized PrintJobInfo snapshot() {
      return new PrintJobInfo(info);
    }

    void layout() {
      if (cancellationSignal.isCanceled()) {
        return;
      }
      adapter.onStart();
      adapter.onLayout(
          null,
          info.getAttributes(),
          cancellationSignal,
          new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
              synchronized (Job.this) {
                info.setDocumentInfo(documentInfo);
                info.setState(PrintJobInfo.STATE_QUEUED);
              }
              write();
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
              end(PrintJobInfo.STATE_FAILED, error);
            }

            @Override
            public void onLayoutCancelled() {
              end(PrintJobInfo.STATE_CANCELED, null);
            }
          },
          new Bundle());
    }

    private void write() {
      Context context = RuntimeEnvironment.getApplication();
      File dir = new File(context.getFilesDir(), "printed");
      File file = new File(dir, info.getId().flattenToString() + ".pdf");
      ParcelFileDescriptor destination;
      try {
        dir.mkdirs();
        destination =
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_WRITE
                    | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE);
      } catch (IOException e) {
        end(PrintJobInfo.STATE_FAILED, e.toString());
        return;
      }
      adapter.onWrite(
          new PageRange[] {PageRange.ALL_PAGES},
          destination,
          cancellationSignal,
          new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
              close(destination);
              if (isPdf(file)) {
                end(PrintJobInfo.STATE_COMPLETED, null);
              } else {
                end(PrintJobInfo.STATE_FAILED, "not a PDF");
              }
            }

            @Override
            public void onWriteFailed(CharSequence error) {
              close(destination);
              end(PrintJobInfo.STATE_FAILED, error);
            }

            @Override
            public void onWriteCancelled() {
              close(destination);
              end(PrintJobInfo.STATE_CANCELED, null);
            }
          });
    }

    void cancel() {
      cancellationSignal.cancel();
      end(PrintJobInfo.STATE_CANCELED, null);
    }

    /** The job's last state; the adapter's onFinish comes once, when the job first ends. */
    private void end(int state, CharSequence status) {
      boolean first;
      synchronized (this) {
        int current = info.getState();
        if (current == PrintJobInfo.STATE_COMPLETED || current == PrintJobInfo.STATE_CANCELED) {
          return;
        }
        info.setState(state);
        info.setStatus(status);
        first = !finished;
        finished = true;
      }
      if (first) {
        adapter.onFinish();
      }
    }

    private static void close(ParcelFileDescriptor destination) {
      try {
        destination.close();
      } catch (IOException e) {
        // The file has been written or not; its bytes decide the state.
      }
    }

    /** A PDF starts with %PDF- and ends with %%EOF (maybe followed by line ends). */
    private static boolean isPdf(File file) {
      byte[] bytes;
      try (InputStream in = new FileInputStream(file)) {
        bytes = in.readAllBytes();
      } catch (IOException e) {
        return false;
      }
      String text = new String(bytes, StandardCharsets.ISO_8859_1);
      return text.startsWith("%PDF-") && text.trim().endsWith("%%EOF");
    }
  }
}
