/*
 * Fills a detail screen's binding from a DetailSection in a fixed order: header and subheader, the
 * image when there are any, contact buttons, opening hours, free text lines and the map. Each part
 * writes into its own container of the binding. Texts that are null or empty are hidden through
 * TextViewDesign. Invalid hours data is logged and skips only the hours table, so the text lines
 * and map still appear.
 */
package com.synoro.infoapp.framework.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.synoro.infoapp.framework.InfoAppLog;
import com.synoro.infoapp.framework.design.TextViewDesign;
import com.synoro.infoapp.framework.image.ImageManager;
import com.synoro.infoapp.framework.map.MapDesign;
import com.synoro.infoapp2.databinding.ActivityDetailTextLineBinding;
import com.synoro.infoapp2.databinding.DetailViewBinding;
import com.synoro.infoapp2.databinding.TableRowBinding;
import com.synoro.infoapp2.databinding.TextBinding;

import java.util.List;

class DetailDesign {
    private final DetailViewBinding _binding;
    private final HoursOfOperationFormatter _hoursFormatter;
    private final LayoutInflater _inflater;
    private final DetailSection _section;
    private final TextViewDesign textViewDesign = new TextViewDesign();

    DetailDesign(final DetailSection detailSection, final HoursOfOperationFormatter hoursFormatter, final DetailViewBinding binding, final LayoutInflater inflater) {
        _binding = binding;
        _hoursFormatter = hoursFormatter;
        _inflater = inflater;
        _section = detailSection;
    }

    void applyDesign(ImageManager imageManager) {
        textViewDesign.setupView(_binding.detailTitle, _section.getHeader());
        textViewDesign.setupView(_binding.detailSubtitle, _section.getSubheader());

        if (_section.hasImages()) {
            // DetailImage shows the image at once or waits for its download, and also wires taps
            // to the gallery.
            new DetailImage(_binding.detailImage, _binding.detailImageContainer)
                    .setUpImage(_section, imageManager);
        }
        setUpContact();
        trySetupHours();
        setupText();
        setupMap();
    }

    private void setUpContact() {
        new ContactButtonCreator(_section, _binding.detailButtons, _inflater).create();
    }


    private void setupMap() {
        // The same location list feeds both the address table and the map.
        MapDesign design = new MapDesign(_section.getMapLocations());
        design.setupTable(_binding.addressesTable, _inflater);
        design.setupMap(_binding.mapLayout);
    }

    private void setupText() {
        ViewGroup container = _binding.detailTexts;

        for (TextLine textLine : _section.getTextLines()) {
            ActivityDetailTextLineBinding binding = ActivityDetailTextLineBinding.inflate(_inflater, container, false);
            // Label and text are hidden independently, so a line may show only one of them.
            textViewDesign.setupView(binding.label, textLine.label);
            textViewDesign.setupView(binding.text, textLine.text);
            container.addView(binding.textLine);
        }
    }

    private void trySetupHours() {
        try {
            setupHours();
        } catch (InvalidHoursDataException e) {
            InfoAppLog.log(this, "Error in setupHours", e);
        }
    }

    private void setupHours() throws InvalidHoursDataException {
        List<FormattedHoursOfOperation> formattedHours = _hoursFormatter.format(_section.getHoursOfOperation());

        // No formatted hours hides the whole hours block.
        if (formattedHours.size() == 0) {
            _binding.hoursOfOperation.setVisibility(View.GONE);
            return;
        } else {
            _binding.hoursOfOperation.setVisibility(View.VISIBLE);
        }

        TableLayout table = _binding.hoursTable;

        for (FormattedHoursOfOperation hours : formattedHours) {
            // Each group of days gets one row per hours string, and only the first row carries the
            // days label; a group with two ranges yields a labeled row with an unlabeled row below
            // it.
            boolean isFirst = true;
            for (String day : hours.getHours()) {
                TableRowBinding dayRow = TableRowBinding.inflate(_inflater, table, false);

                if (isFirst) {
                    dayRow.label.setText(hours.getDays());
                    isFirst = false;
                }

                // Inflated against the row for its layout params, then added to the row so the
                // hours text sits after the label cell.
                TextBinding dayText = TextBinding.inflate(_inflater, dayRow.row, false);
                dayText.text.setText(day);
                dayRow.row.addView(dayText.text);
                table.addView(dayRow.row);
            }
        }
    }
}
