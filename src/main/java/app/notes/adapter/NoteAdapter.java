/*
 * Displays a mixed list of label headers and note cards in a RecyclerView. getItemViewType asks
 * each list item for its view type, and onCreateViewHolder inflates a header layout when that type
 * equals SelectionManager's header type and a note card layout otherwise. onBindViewHolder repeats
 * the same comparison before casting the holder, so the two methods must agree on it. Each note
 * holder keeps the note it last bound, and its click and long-click listeners pass that note's
 * model to the two callbacks given to the constructor. The adapter-wide selectedIds list and
 * textBuilder are shared by every holder.
 */
package app.notes.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.notes.model.CheckListModel;
import app.notes.model.LabelListItem;
import app.notes.model.ListItem;
import app.notes.model.NoteListItem;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.R;

import kotlin.jvm.functions.Function1;
import d.b.b.g;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every entry in this list is one row, headers included. getItemCount and getItemViewType read
     * it directly and end in an exception while it is null. Because it is public and reassignable,
     * the RecyclerView has to be notified after it changes.
     */
    public List<ListItem> notes;
    /**
     * Receives the model of a tapped card. The constructor rejects a null value here and for the
     * long-click callback.
     */
    public final Function1<NoteModel, Unit> onClickNote;
    public final Function1<NoteModel, Unit> onLongClickNote;
    /**
     * Starts null and is rebuilt from scratch on each bind of an unlocked checklist note, then
     * handed to that card's description. Between binds it holds the text of the last checklist
     * rendered.
     */
    public SpannableStringBuilder textBuilder;
    /**
     * Ids of notes drawn with the selection overlay. It starts as an empty ArrayList and binding
     * only tests membership, so a change to it shows only when rows are rebound.
     */
    public List<Long> selectedIds;

    /**
     * Holds the views of one note card, looked up once at construction. item is replaced on every
     * bind, so the listeners see the note currently displayed.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView lockIcon;
        public final TextView descriptionView;
        public final ImageView starredIcon;
        public final TextView reminderView;
        public final TextView titleView;
        public final View selectView;
        /**
         * Null until the first bind, so a click before then ends in an exception inside the
         * listeners.
         */
        public NoteWithChecklist item;
        final NoteAdapter adapter;

        /**
         * A null view ends in an exception before any field is set. The listeners are attached
         * once per holder rather than per bind because they read item when the tap happens.
         */
        public NoteViewHolder(View view) {
            super(view);
            this.adapter = NoteAdapter.this;

            if (view != null) {
                View findViewById = view.findViewById(R.id.textViewNoteTitle);

                g.a(findViewById, "itemView.findViewById(R.id.textViewNoteTitle)");
                this.titleView = (TextView) findViewById;
                findViewById = view.findViewById(R.id.textViewDescription);

                g.a(findViewById, "itemView.findViewById(R.id.textViewDescription)");
                this.descriptionView = (TextView) findViewById;
                findViewById = view.findViewById(R.id.cardViewNote);

                g.a(findViewById, "itemView.findViewById(R.id.cardViewNote)");
                this.cardView = (CardView) findViewById;
                findViewById = view.findViewById(R.id.imageViewStared);

                g.a(findViewById, "itemView.findViewById(R.id.imageViewStared)");
                this.starredIcon = (ImageView) findViewById;
                findViewById = view.findViewById(R.id.textViewReminder);

                g.a(findViewById, "itemView.findViewById(R.id.textViewReminder)");
                this.reminderView = (TextView) findViewById;
                findViewById = view.findViewById(R.id.imageViewLock);

                g.a(findViewById, "itemView.findViewById(R.id.imageViewLock)");
                this.lockIcon = (ImageView) findViewById;
                findViewById = view.findViewById(R.id.textViewLabel);

                g.a(findViewById, "itemView.findViewById(R.id.textViewLabel)");
                findViewById = view.findViewById(R.id.viewSelect);

                g.a(findViewById, "itemView.findViewById(R.id.viewSelect)");
                this.selectView = findViewById;
                this.cardView.setOnClickListener(new NoteClickListener(this));
                this.cardView.setOnLongClickListener(new NoteLongClickListener(this));

                return;
            } else {
                g.a("itemView");
                throw null;
            }
        }
    }

    /**
     * Holds the single text view of a label header row.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView headerView;

        public HeaderViewHolder(View view) {
            super(view);

            if (view != null) {
                View findViewById = view.findViewById(R.id.textViewHeader);

                g.a(findViewById, "itemView.findViewById(R.id.textViewHeader)");
                this.headerView = (TextView) findViewById;

                return;
            } else {
                g.a("itemView");
                throw null;
            }
        }
    }

    /**
     * notes may be null here, but counting rows throws until it is set. Null callbacks are
     * rejected with an exception. Casting them to the exact NoteModel type holds because a
     * function that accepts any supertype of NoteModel also accepts a NoteModel.
     */
    public NoteAdapter(List<ListItem> notes, Function1<? super NoteModel, Unit> onClickNote, Function1<? super NoteModel, Unit> onLongClickNote) {
        super();

        if (onClickNote == null) {
            g.a("onClickNote");
            throw null;
        }

        if (onLongClickNote == null) {
            g.a("onLongClickNote");
            throw null;
        }

        this.notes = notes;
        this.onClickNote = (Function1<NoteModel, Unit>) onClickNote;
        this.onLongClickNote = (Function1<NoteModel, Unit>) onLongClickNote;
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            g.a("holder");
            throw null;
        }

        // onCreateViewHolder made this holder for the same view type, which is what makes the
        // casts below to HeaderViewHolder and LabelListItem line up. An item whose view type and
        // class disagree would fail the cast.
        if (getItemViewType(position) == SelectionManager.getHeaderViewType()) {
            List<ListItem> list = this.notes;

            if (list != null) {
                ListItem listItem = list.get(position);

                if (listItem != null) {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    LabelListItem labelListItem = (LabelListItem) listItem;

                    // Headers without a title are collapsed to zero size
                    if (!g.a((Object) labelListItem.title, (Object) "")) {
                        headerViewHolder.headerView.setText(labelListItem.title);
                        // VISIBLE with full width and wrap-content height restores a recycled row
                        // that an empty-title bind had collapsed.
                        headerViewHolder.itemView.setVisibility(0);
                        headerViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    } else {
                        headerViewHolder.itemView.setVisibility(8);
                        headerViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    }
                }
            }
        } else {
            List<ListItem> list = this.notes;

            if (list != null) {
                ListItem listItem = list.get(position);

                if (listItem != null) {
                    TextView textView;
                    NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                    // Stored on the holder so the click listeners report this note.
                    noteViewHolder.item = ((NoteListItem) listItem).note;

                    // Shown (VISIBLE) for selected ids and removed (GONE) otherwise. Both branches
                    // are set because a recycled holder may carry another note's state.
                    if (noteViewHolder.adapter.selectedIds.contains(noteViewHolder.item.note.id)) {
                        noteViewHolder.selectView.setVisibility(0);
                    } else {
                        noteViewHolder.selectView.setVisibility(8);
                    }

                    noteViewHolder.titleView.setText(noteViewHolder.item.note.note_title);
                    // A true note_type renders the plain text detail and false renders the
                    // checklist. A null value ends in an exception.
                    Boolean bool = noteViewHolder.item.note.note_type;

                    if (bool != null) {
                        String description;
                        if (bool.booleanValue()) {
                            if (!noteViewHolder.item.note.is_lock) {
                                // INVISIBLE rather than GONE keeps the lock icon's space in the
                                // layout.
                                noteViewHolder.lockIcon.setVisibility(4);
                                textView = noteViewHolder.descriptionView;
                                description = noteViewHolder.item.note.note_detail;
                                textView.setText(description);
                            } else {
                                // A locked note of either kind shows a fixed row of asterisks
                                // instead of its content.
                                noteViewHolder.lockIcon.setVisibility(0);
                                textView = noteViewHolder.descriptionView;
                                description = "*****************************************************";
                                textView.setText(description);
                            }
                        } else {

                            if (!noteViewHolder.item.note.is_lock) {
                                // Checklist notes are shown as bullets, checked entries struck through
                                noteViewHolder.adapter.textBuilder = new SpannableStringBuilder();
                                // For example, an open entry milk and a checked entry eggs build
                                // bullet milk, newline, bullet eggs, newline, with eggs struck
                                // through. A newline follows the last entry too.
                                Iterator iterator = noteViewHolder.item.checklist.iterator();
                                while (iterator.hasNext()) {
                                    Object object = iterator.next();
                                    CheckListModel checklist = (CheckListModel) object;
                                    SpannableStringBuilder spannableStringBuilder = noteViewHolder.adapter.textBuilder;
                                    if (spannableStringBuilder != null) {
                                        SpannableStringBuilder spannableStringBuilder2 = spannableStringBuilder.append("\u2022 ");
                                        Boolean checklistBool = checklist.status;

                                        // A null status on any entry ends in an exception partway
                                        // through the builder.
                                        if (checklistBool != null) {
                                            CharSequence spannableStringBuilder3;
                                            if (checklistBool.booleanValue()) {
                                                // The title is HTML-escaped before it is wrapped in
                                                // <strike>, so markup characters show literally. For
                                                // example, a<b becomes a&lt;b and renders as a
                                                // struck-through a<b.
                                                spannableStringBuilder3 = Html.fromHtml(new StringBuilder().append("<strike>").append(TextUtils.htmlEncode(String.valueOf(checklist.title))).append("</strike>").toString());
                                            } else {
                                                // Unchecked titles are appended as they are, without
                                                // HTML escaping, since they never pass through
                                                // Html.fromHtml.
                                                spannableStringBuilder3 = checklist.title;
                                            }
                                            spannableStringBuilder2.append(spannableStringBuilder3).append("\n");
                                        } else {
                                            g.a();
                                            throw null;
                                        }
                                    } else {
                                        g.a();
                                        throw null;
                                    }
                                }
                                // The SPANNABLE buffer type makes the view hold the text as
                                // spannable, along with the strike spans of checked entries.
                                noteViewHolder.descriptionView.setText(noteViewHolder.adapter.textBuilder, TextView.BufferType.SPANNABLE);
                                noteViewHolder.lockIcon.setVisibility(4);
                            } else {
                                noteViewHolder.lockIcon.setVisibility(0);
                                textView = noteViewHolder.descriptionView;
                                description = "*****************************************************";
                                textView.setText(description);
                            }
                        }
                    } else {
                        g.a();
                        throw null;
                    }

                    // A null color gives the card the white of the first swatch, so a recycled card
                    // does not keep a previously bound note's colour.
                    Integer color = noteViewHolder.item.note.color;

                    if (color != null) {
                        noteViewHolder.cardView.setCardBackgroundColor(color);
                    } else {
                        noteViewHolder.cardView.setCardBackgroundColor(-1);
                    }

                    // The star and reminder are set in both states so that a recycled card drops
                    // the previous note's icons.
                    if (noteViewHolder.item.note.is_stared) {
                        noteViewHolder.starredIcon.setVisibility(0);
                    } else {
                        noteViewHolder.starredIcon.setVisibility(8);
                    }

                    // A reminder flag with a null reminder string ends in an exception. The stored
                    // text is read with SelectionManager's storage format and shown in the pattern
                    // hh:mm aa dd-MM, yyyy: a 12-hour clock with an AM/PM marker, then day, month
                    // and year.
                    if (noteViewHolder.item.note.is_reminder) {
                        noteViewHolder.reminderView.setVisibility(0);
                        textView = noteViewHolder.reminderView;
                        String reminder = noteViewHolder.item.note.reminder;

                        if (reminder != null) {
                            textView.setText(UtilsKt.convertDateFormat(reminder, SelectionManager.getStorageDateFormat(), "hh:mm aa dd-MM, yyyy"));
                        } else {
                            g.a();
                            throw null;
                        }
                    } else {
                        // Clearing the text drops the previous note's reminder from a recycled
                        // view.
                        noteViewHolder.reminderView.setText("");
                        noteViewHolder.reminderView.setVisibility(8);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parent == null) {
            g.a("parent");
            throw null;
        }

        // This must match the comparison in onBindViewHolder, where every view type other than the
        // header type is given a note card holder. Inflating against parent without attaching
        // gives the row the parent's layout params while RecyclerView adds it itself.
        if (viewType == SelectionManager.getHeaderViewType()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_note_header, parent, false);
            g.a(itemView, "LayoutInflater.from(pare\u2026te_header, parent, false)");
            return new HeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_note_item, parent, false);
            g.a(itemView, "LayoutInflater.from(pare\u2026note_item, parent, false)");
            return new NoteViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        List<ListItem> list = this.notes;

        if (list != null) {
            // One row per list entry, headers and notes alike.
            return list.size();
        } else {
            g.a();
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<ListItem> list = this.notes;

        if (list != null) {
            // Each item decides its own view type, and both onCreateViewHolder and
            // onBindViewHolder compare it with the header type.
            return list.get(position).getViewType();
        } else {
            g.a();
            throw null;
        }
    }
}
