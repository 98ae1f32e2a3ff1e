/*
 * Holds the nested cell_from and cell_to objects from JSON; cascadeDelete calls X() on each child
 * that is present, through u_() and v_(), and then on itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.db.CascadeModel;

import io.realm.cr;
import io.realm.dw;

import java.io.Serializable;

public class ChatRequest_Chatcell extends cr implements CascadeModel,dw, Serializable {


    @Override
    public void cascadeDelete() {
        // Null children are skipped, so a cell with only cell_from set still reaches X() on
        // itself.
        if (u_()!=null){
            u_().X();
        }
        if (v_()!=null){
            v_().X();
        }
        X();
    }
    @SerializedName("cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;
    @SerializedName("cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    @Override
    public void a(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    @Override
    public void a(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }

    @Override
    public ChatRequest_Chatcell_CellFrom u_() {
        return cellFrom;
    }

    @Override
    public ChatRequest_Chatcell_CellTo v_() {
        return cellTo;
    }
}
