/*
 * Lists the three states a friendship record can be in.
 */
package br.com.qualaria.crescer.Anicrescer.domain.enums;

public enum SituacaoAmizade {

    REJEITADO, AMIGOS, PENDENTE
}
